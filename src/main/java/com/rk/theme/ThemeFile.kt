/*
 * Pairs an optional light palette with an optional dark palette.
 */
package com.rk.theme

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that lacks either key.
 */
@Serializable
data class ThemeFile(
    val light: ThemePaletteNew? = null,
    val dark: ThemePaletteNew? = null,
)
