/*
 * At startup, onCreate hands this Application to Res.application, then builds one extension, theme
 * and icon-pack manager. The managers are kept in lateinit companion fields, and reading one
 * before onCreate has run throws.
 */
package com.rk

import android.app.Application
import com.rk.extension.ExtensionManager
import com.rk.extension.IconPackManager
import com.rk.extension.ThemeManager
import com.rk.resources.Res

class App : Application() {
    companion object {
        lateinit var extensionManager: ExtensionManager
        lateinit var themeManager: ThemeManager
        lateinit var iconPackManager: IconPackManager
    }

    override fun onCreate() {
        super.onCreate()
        Res.application = this
        extensionManager = ExtensionManager(this)
        themeManager = ThemeManager(this)
        iconPackManager = IconPackManager(this)
    }
}
