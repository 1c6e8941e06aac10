/*
 * Holds a theme's optional colour strings for one mode and lays them over a Material colour
 * scheme. A caller builds the base light or dark scheme and passes it to colorScheme, which
 * replaces each of the fifteen roles named here with the colour parsed from its string. Every
 * other role, such as tertiary or error, comes from the base unchanged.
 */
package com.rk.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import kotlinx.serialization.Serializable

/** A theme's colours for one mode, as "#RRGGBB" or "#AARRGGBB"; a colour left out, or one that these forms don't read, keeps the default one. */
@Serializable
data class ThemePaletteNew(
    val primary: String? = null,
    val onPrimary: String? = null,
    val primaryContainer: String? = null,
    val onPrimaryContainer: String? = null,
    val secondary: String? = null,
    val secondaryContainer: String? = null,
    val onSecondaryContainer: String? = null,
    val background: String? = null,
    val onBackground: String? = null,
    val surface: String? = null,
    val onSurface: String? = null,
    val surfaceVariant: String? = null,
    val onSurfaceVariant: String? = null,
    val surfaceContainer: String? = null,
    val outline: String? = null,
) {
    /**
     * Each role falls back on its own base value, so a palette with every field null gives a
     * scheme equal to base. For example, {"primary":"#00695C"} changes only primary.
     */
    fun colorScheme(base: ColorScheme) = base.copy(
        primary = primary.color(base.primary),
        onPrimary = onPrimary.color(base.onPrimary),
        primaryContainer = primaryContainer.color(base.primaryContainer),
        onPrimaryContainer = onPrimaryContainer.color(base.onPrimaryContainer),
        secondary = secondary.color(base.secondary),
        secondaryContainer = secondaryContainer.color(base.secondaryContainer),
        onSecondaryContainer = onSecondaryContainer.color(base.onSecondaryContainer),
        background = background.color(base.background),
        onBackground = onBackground.color(base.onBackground),
        surface = surface.color(base.surface),
        onSurface = onSurface.color(base.onSurface),
        surfaceVariant = surfaceVariant.color(base.surfaceVariant),
        onSurfaceVariant = onSurfaceVariant.color(base.onSurfaceVariant),
        surfaceContainer = surfaceContainer.color(base.surfaceContainer),
        outline = outline.color(base.outline),
    )
}

/**
 * parseColor reads #RRGGBB and #AARRGGBB. A string in another form, such as "#FFF", makes it
 * throw, runCatching turns that into null, and the default is used.
 */
private fun String?.color(default: Color) = this?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: default
