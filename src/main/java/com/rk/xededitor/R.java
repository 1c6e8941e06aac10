package com.rk.xededitor;

public final class R {
    private R() {
    }

    
    public static final class anim {
        private anim() {}

        
        public static int anim_diagnostic_tooltip_window_enter = 0x7f01000c;
        
        public static int anim_diagnostic_tooltip_window_exit = 0x7f01000d;
        
        public static int anim_text_action_popup_enter = 0x7f01000e;
        
        public static int anim_text_action_popup_exit = 0x7f01000f;
    }

    
    public static final class drawable {
        private drawable() {}

        
        public static int android = 0x7f070078;
        
        public static int markdown = 0x7f0700f6;
        
        public static int settings = 0x7f070156;
    }

    
    public static final class font {
        private font() {}

        
        public static int outfit_regular = 0x7f080000;
    }

    
    public static final class mipmap {
        private mipmap() {}

        
        public static int ic_launcher = 0x7f0e0000;
        
        public static int ic_launcher_background = 0x7f0e0001;
        
        public static int ic_launcher_foreground = 0x7f0e0002;
        
        public static int ic_launcher_monochrome = 0x7f0e0003;
    }

    
    public static final class style {
        private style() {}

        
        public static int Base_Theme_Karbon = 0x7f110059;
        
        public static int Theme_Karbon = 0x7f110271;
    }

    
    public static final class xml {
        private xml() {}

        
        public static int backup_rules = 0x7f130000;
        
        public static int data_extraction_rules = 0x7f130001;
        
        public static int file_paths = 0x7f130002;
        
        public static int network_security_config = 0x7f130008;
    }
}
