package com.rk.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// PLACEHOLDER: issue 4 colours the activity with the applied theme's palette.
@Composable
fun themeColorScheme(dark: Boolean): ColorScheme = if (dark) darkColorScheme() else lightColorScheme()
