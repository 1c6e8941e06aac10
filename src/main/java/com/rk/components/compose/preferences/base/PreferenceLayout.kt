/*
 * Frames settings pages in two forms that share PreferenceScaffold. PreferenceLayout scrolls a
 * plain column and PreferenceLayoutLazyColumn a lazy list, and each ends with its bottomSpacer
 * slot. The scaffold ties a collapsing top bar to the content's scrolling through nested scroll.
 * It also hands the content the padding it must keep clear of the bars. The fab, bottomSpacer and
 * actions defaults come from ComposableSingletons.PreferenceLayoutKt.
 */
package com.rk.components.compose.preferences.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import com.rk.components.compose.appbars.TopBar

/** A settings page: the top bar, the page's content scrolling under it and a bottom spacer. */
@Composable
fun PreferenceLayout(
    label: String,
    modifier: Modifier = Modifier,
    backArrowVisible: Boolean = true,
    fab: @Composable () -> Unit = ComposableSingletons.PreferenceLayoutKt.preferenceLayoutFab,
    bottomSpacer: @Composable () -> Unit = ComposableSingletons.PreferenceLayoutKt.preferenceLayoutBottomSpacer,
    actions: @Composable RowScope.() -> Unit = ComposableSingletons.PreferenceLayoutKt.preferenceLayoutActions,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scaffold padding goes on the column before verticalScroll, so the content starts under
    // the top bar and stays clear of it.
    PreferenceScaffold(label, modifier, backArrowVisible, fab, actions) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            content()
            bottomSpacer()
        }
    }
}

/** The same page with a lazy list for its content. */
@Composable
fun PreferenceLayoutLazyColumn(
    label: String,
    modifier: Modifier = Modifier,
    backArrowVisible: Boolean = true,
    state: LazyListState = rememberLazyListState(),
    fab: @Composable () -> Unit = ComposableSingletons.PreferenceLayoutKt.lazyColumnFab,
    bottomSpacer: @Composable () -> Unit = ComposableSingletons.PreferenceLayoutKt.lazyColumnBottomSpacer,
    actions: @Composable RowScope.() -> Unit = ComposableSingletons.PreferenceLayoutKt.lazyColumnActions,
    content: LazyListScope.() -> Unit,
) {
    PreferenceScaffold(label, modifier, backArrowVisible, fab, actions) { padding ->
        LazyColumn(Modifier.fillMaxSize(), state = state, contentPadding = padding) {
            content()
            // The spacer is the list's last item, so it is only laid out once scrolled into view.
            item { bottomSpacer() }
        }
    }
}

/** The page's scaffold: the top bar, collapsing as the content scrolls, and the floating button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PreferenceScaffold(
    label: String,
    modifier: Modifier,
    backArrowVisible: Boolean,
    fab: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The bar state is remembered across recomposition; exitUntilCollapsed shrinks the bar to its
    // collapsed height as the content scrolls up.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopBar(
                backArrowVisible = backArrowVisible,
                label = label,
                isExpandedScreen = LocalConfiguration.current.screenWidthDp >= 840,
                scrollBehavior = scrollBehavior,
                actions = actions,
            )
        },
        floatingActionButton = fab,
        content = content,
    )
}
