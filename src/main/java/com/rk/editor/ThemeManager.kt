/*
 * Caches the Compose selection background color for code running outside composition.
 */
package com.rk.editor

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private var selectionColor: Color? = null

@Composable
fun preloadSelectionColor() {
    selectionColor = LocalTextSelectionColors.current.backgroundColor
}

/**
 * Returns null until preloadSelectionColor has run in a composition.
 */
fun getSelectionColor(): Color? {
    return selectionColor
}
