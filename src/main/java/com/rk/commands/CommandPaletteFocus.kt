package com.rk.commands

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

// Requests focus once the palette's open animation has fully finished.
@Composable
internal fun CommandPaletteFocus(progress: Float, focusRequester: FocusRequester) {
    LaunchedEffect(progress) {
        // Progress changes re-run this effect, but only the exact final value 1f requests focus.
        if (progress == 1f) {
            focusRequester.requestFocus()
        }
    }
}
