/*
 * Shows a Material 3 top app bar whose style depends on screen width. Expanded screens get a
 * compact TopAppBar with a one-line, ellipsized title; other screens get a LargeTopAppBar. Both
 * branches share an optional back arrow that sends clicks to the back-press dispatcher, along with
 * the caller's actions and scroll behavior.
 */
package com.rk.components.compose.appbars

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.rk.components.compose.icons.ClickableIcon

/**
 * A non-null scrollBehavior links the bar to content scrolling; when it is null, the bar does not
 * react to scrolling.
 */
@Composable
fun TopBar(
    backArrowVisible: Boolean,
    label: String,
    isExpandedScreen: Boolean,
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    actions: @Composable (RowScope.() -> Unit) = {}
) {

    // This is null when the composition provides no back-press owner; the arrow still shows, but
    // its clicks then do nothing.
    val backPressDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    if (isExpandedScreen) {
        TopAppBar(
            title = {
                Text(
                    text = label, overflow = TextOverflow.Ellipsis, maxLines = 1
                )
            },
            modifier = modifier,
            navigationIcon = {
                if (backArrowVisible) {
                    // The click lambda is remembered per dispatcher, so recompositions reuse one
                    // instance until the dispatcher changes.
                    ClickableIcon(
                        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        onClick = remember(backPressDispatcher) { { backPressDispatcher?.onBackPressed() } },
                    )
                }
            },
            actions = actions,
            scrollBehavior = scrollBehavior
        )
    } else {
        // Unlike the compact branch, this title sets no line limit or ellipsis.
        LargeTopAppBar(
            title = {
                Text(text = label)
            },
            modifier = modifier,
            navigationIcon = {
                if (backArrowVisible) {
                    // This mirrors the compact branch's back handler, so change both together.
                    ClickableIcon(
                        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        onClick = remember(backPressDispatcher) { { backPressDispatcher?.onBackPressed() } },
                    )
                }
            },
            actions = actions,
            scrollBehavior = scrollBehavior,
        )
    }
}
