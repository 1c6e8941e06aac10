package io.github.rosemoe.sora;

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

    
    public static final class attr {
        private attr() {}

        
        public static int autoCompleteEnabled = 0x7f030042;
        
        public static int codeEditorStyle = 0x7f0300f2;
        
        public static int cursorBlinkPeriod = 0x7f030185;
        
        public static int dividerMargin = 0x7f0301ad;
        
        public static int dividerWidth = 0x7f0301b1;
        
        public static int highlightBracketPair = 0x7f030272;
        
        public static int highlightCurrentBlock = 0x7f030273;
        
        public static int highlightCurrentLine = 0x7f030274;
        
        public static int horizontalScrollbarEnabled = 0x7f030281;
        
        public static int ligatures = 0x7f030320;
        
        public static int lineNumberVisible = 0x7f030323;
        
        public static int lnPanelPosition = 0x7f030335;
        
        public static int lnPanelPositionMode = 0x7f030336;
        
        public static int pinLineNumber = 0x7f0303fa;
        
        public static int renderFunctionChars = 0x7f030428;
        
        public static int scalable = 0x7f030431;
        
        public static int scrollbarThumbHorizontal = 0x7f030436;
        
        public static int scrollbarThumbVertical = 0x7f030437;
        
        public static int scrollbarTrackHorizontal = 0x7f030438;
        
        public static int scrollbarTrackVertical = 0x7f030439;
        
        public static int symbolCompletionEnabled = 0x7f0304b7;
        
        public static int tabWidth = 0x7f0304d5;
        
        public static int text = 0x7f0304db;
        
        public static int textSize = 0x7f030528;
        
        public static int verticalScrollbarEnabled = 0x7f030593;
        
        public static int wordwrapMode = 0x7f0305b2;
    }

    
    public static final class color {
        private color() {}

        
        public static int defaultSymbolInputBackgroundColor = 0x7f050033;
        
        public static int defaultSymbolInputTextColor = 0x7f050034;
        
        public static int textActionNameColor = 0x7f0503b4;
    }

    
    public static final class drawable {
        private drawable() {}

        
        public static int baseline_more_vert_24 = 0x7f070083;
        
        public static int editor_text_select_start = 0x7f0700ae;
        
        public static int ic_more_vert_black_20dp = 0x7f0700ce;
        
        public static int ic_sora_handle_drop = 0x7f0700d5;
        
        public static int line_break = 0x7f0700e4;
        
        public static int magnifier_background = 0x7f0700f4;
        
        public static int round_content_copy_20 = 0x7f070146;
        
        public static int round_content_cut_20 = 0x7f070147;
        
        public static int round_content_paste_20 = 0x7f070148;
        
        public static int round_save_20 = 0x7f070149;
        
        public static int round_select_all_20 = 0x7f07014a;
        
        public static int softwrap_left = 0x7f070159;
        
        public static int softwrap_right = 0x7f07015a;
    }

    
    public static final class id {
        private id() {}

        
        public static int basic = 0x7f090061;
        
        public static int diagnostic_container_message = 0x7f0900a8;
        
        public static int diagnostic_container_quickfix = 0x7f0900a9;
        
        public static int diagnostic_tooltip_brief_message = 0x7f0900ab;
        
        public static int diagnostic_tooltip_detailed_message = 0x7f0900ac;
        
        public static int diagnostic_tooltip_more_actions = 0x7f0900ad;
        
        public static int diagnostic_tooltip_preferred_action = 0x7f0900ae;
        
        public static int fixed = 0x7f0900dc;
        
        public static int follow = 0x7f0900df;
        
        public static int magnifier_image_view = 0x7f090119;
        
        public static int off = 0x7f09016b;
        
        public static int panel_btn_copy = 0x7f090183;
        
        public static int panel_btn_cut = 0x7f090184;
        
        public static int panel_btn_long_select = 0x7f090185;
        
        public static int panel_btn_paste = 0x7f090186;
        
        public static int panel_btn_select_all = 0x7f090187;
        
        public static int panel_button_container = 0x7f090188;
        
        public static int panel_hv = 0x7f090189;
        
        public static int panel_root = 0x7f09018a;
        
        public static int result_item_desc = 0x7f0901a0;
        
        public static int result_item_detail = 0x7f0901a1;
        
        public static int result_item_image = 0x7f0901a2;
        
        public static int result_item_label = 0x7f0901a3;
        
        public static int standard = 0x7f0901e7;
    }

    
    public static final class layout {
        private layout() {}

        
        public static int default_completion_result_item = 0x7f0c001f;
        
        public static int diagnostic_tooltip_window = 0x7f0c002f;
        
        public static int magnifier_popup = 0x7f0c003b;
        
        public static int text_compose_panel = 0x7f0c0075;
    }

    
    public static final class string {
        private string() {}

        
        public static int sora_editor_clip_text_length_too_large = 0x7f10031f;
        
        public static int sora_editor_diagnostics_more_actions = 0x7f100320;
        
        public static int sora_editor_editor_formatting = 0x7f100321;
        
        public static int sora_editor_editor_search_busy = 0x7f100322;
        
        public static int sora_editor_editor_search_replacing = 0x7f100323;
        
        public static int sora_editor_last = 0x7f100324;
        
        public static int sora_editor_long_select = 0x7f100325;
        
        public static int sora_editor_more = 0x7f100326;
        
        public static int sora_editor_next = 0x7f100327;
        
        public static int sora_editor_replace = 0x7f100328;
        
        public static int sora_editor_replaceAll = 0x7f100329;
        
        public static int sora_editor_replacement = 0x7f10032a;
        
        public static int sora_editor_text_to_search = 0x7f10032b;
    }

    
    public static final class style {
        private style() {}

        
        public static int diagnostic_popup_animation = 0x7f1104d4;
        
        public static int text_action_popup_animation = 0x7f1104d5;
    }

    
    public static final class styleable {
        private styleable() {}

        
        public static int CodeEditor_autoCompleteEnabled = 0;
        
        public static int CodeEditor_cursorBlinkPeriod = 1;
        
        public static int CodeEditor_dividerMargin = 2;
        
        public static int CodeEditor_dividerWidth = 3;
        
        public static int CodeEditor_highlightBracketPair = 4;
        
        public static int CodeEditor_highlightCurrentBlock = 5;
        
        public static int CodeEditor_highlightCurrentLine = 6;
        
        public static int CodeEditor_horizontalScrollbarEnabled = 7;
        
        public static int CodeEditor_ligatures = 8;
        
        public static int CodeEditor_lineNumberVisible = 9;
        
        public static int CodeEditor_lnPanelPosition = 10;
        
        public static int CodeEditor_lnPanelPositionMode = 11;
        
        public static int CodeEditor_pinLineNumber = 12;
        
        public static int CodeEditor_renderFunctionChars = 13;
        
        public static int CodeEditor_scalable = 14;
        
        public static int CodeEditor_scrollbarThumbHorizontal = 15;
        
        public static int CodeEditor_scrollbarThumbVertical = 16;
        
        public static int CodeEditor_scrollbarTrackHorizontal = 17;
        
        public static int CodeEditor_scrollbarTrackVertical = 18;
        
        public static int CodeEditor_symbolCompletionEnabled = 19;
        
        public static int CodeEditor_tabWidth = 20;
        
        public static int CodeEditor_text = 21;
        
        public static int CodeEditor_textSize = 22;
        
        public static int CodeEditor_verticalScrollbarEnabled = 23;
        
        public static int CodeEditor_wordwrapMode = 24;
        
        public static int[] CodeEditor = {
            0x7f030042, 0x7f030185, 0x7f0301ad, 0x7f0301b1,
            0x7f030272, 0x7f030273, 0x7f030274, 0x7f030281,
            0x7f030320, 0x7f030323, 0x7f030335, 0x7f030336,
            0x7f0303fa, 0x7f030428, 0x7f030431, 0x7f030436,
            0x7f030437, 0x7f030438, 0x7f030439, 0x7f0304b7,
            0x7f0304d5, 0x7f0304db, 0x7f030528, 0x7f030593,
            0x7f0305b2
        };
    }
}
