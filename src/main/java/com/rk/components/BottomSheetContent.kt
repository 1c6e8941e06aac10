/*
 * Stacks a bottom sheet's body vertically: an optional title, optional body text, optional custom
 * content, then a right-aligned row of action buttons that is always shown. Any null slot is
 * skipped, and the title and text receive Material typography styles.
 */
package com.rk.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The buttons slot runs in RowScope, so callers can use row modifiers such as weight.
 */
@Composable
fun BottomSheetContent(
    buttons: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null,
){
    // The caller's modifier is applied before fillMaxWidth and the safe-drawing inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title section
        title?.let {
            // There is no top padding because the title is the first slot; the text adds its own
            // 16dp gap.
            Box(modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )) {
                ProvideTextStyle(value = MaterialTheme.typography.titleLarge) {
                    it()
                }
            }
        }

        // Text section
        text?.let {
            Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)) {
                ProvideTextStyle(value = MaterialTheme.typography.bodyMedium) {
                    it()
                }
            }
        }

        // Optional custom composable content
        content?.let {
            // Content gets no side padding and a 16dp top gap only when a title or text precedes
            // it, so content alone starts flush.
            Box(modifier = Modifier.padding(
                start = 0.dp,
                top = if (title != null || text != null) 16.dp else 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )) {
                it()
            }
        }

        // Buttons section
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The 16dp padding on every side separates the buttons from the slots above.
            buttons()
        }
    }
}
