package com.rk.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.rk.App

/** The default colours, or the applied theme's palette for the mode when it has one. */
@Composable
fun themeColorScheme(dark: Boolean): ColorScheme {
    val base = if (dark) darkColorScheme() else lightColorScheme()
    val theme = App.themeManager.applied
    return (if (dark) theme?.dark else theme?.light)?.colorScheme(base) ?: base
}
