package com.rk.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import com.rk.settings.Settings

/** The theme mode in force, one of AppCompatDelegate's night modes; the theme page sets it with its setting. */
val currentThemeMode = mutableIntStateOf(Settings.theme_mode)

@Composable
fun KarbonTheme(content: @Composable () -> Unit) {
    val dark = when (currentThemeMode.intValue) {
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = themeColorScheme(dark), typography = appTypography(), content = content)
}
