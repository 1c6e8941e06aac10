package com.rk.settings

import android.content.Context
import android.content.SharedPreferences
import com.rk.resources.Res
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's settings, each stored in SharedPreferences under its own name. */
object Settings {
    var warn_extensions by BooleanSetting(true)
    var theme_mode by IntSetting(-1)

    var default_encoding by StringSetting(java.nio.charset.Charset.defaultCharset().name())
    var line_ending by IntSetting(0)
    var excluded_files_drawer by StringSetting("")
    var excluded_files_search by StringSetting("")
    var extra_keys by StringSetting("undo,redo,copy,paste")
    var toolbar_actions by StringSetting("undo,redo,save,command_palette")
    var keybindings by StringSetting("""{"save":"Ctrl+S","undo":"Ctrl+Z","redo":"Ctrl+Y","copy":"Ctrl+C","cut":"Ctrl+X","paste":"Ctrl+V","select_all":"Ctrl+A"}""")
    var editor_font by StringSetting("")
    var app_font by StringSetting("")
    var terminal_font by StringSetting("")

    var git_name by StringSetting("")
    var git_email by StringSetting("")
    var git_username by StringSetting("")
    var git_token by StringSetting("")
    var html_server_port by IntSetting(8080)
    var inject_eruda by BooleanSetting(false)
    var terminal_scrollback by IntSetting(2000)
    var terminal_wakelock by BooleanSetting(false)
    var terminal_extra_keys by StringSetting("""[["ESC","/","-","HOME","UP","END","PGUP"],["TAB","CTRL","ALT","LEFT","DOWN","RIGHT","PGDN"]]""")

    var store_url by StringSetting("http://127.0.0.1:8765")
    var applied_theme by StringSetting("")
    var selected_icon_pack by StringSetting("")
}

private val preferences: SharedPreferences
    get() = Res.application!!.getSharedPreferences("settings", Context.MODE_PRIVATE)

private class BooleanSetting(private val default: Boolean) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getBoolean(property.name, default)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
        preferences.edit().putBoolean(property.name, value).apply()
}

private class IntSetting(private val default: Int) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getInt(property.name, default)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
        preferences.edit().putInt(property.name, value).apply()
}

private class StringSetting(private val default: String) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getString(property.name, default)!!
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
        preferences.edit().putString(property.name, value).apply()
}
