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

    // SECTION editor pages (issue 3, part A)

    // SECTION terminal, git, runners, language (issue 3, part B)

    // SECTION extensions, themes, icon packs, store (issue 4)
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
