/*
 * Defines the route patterns of the settings graph and the home page that lists them. SettingsHome
 * reads the NavController from LocalNavController, so it only works under SettingsActivity's
 * provider. It renders the pages list, in list order, as one group of clickable items. Routes with
 * placeholders are opened with concrete values, e.g. exclude_files/true.
 */
package com.rk.activities.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R

/**
 * Braces mark arguments that SettingsNavHost declares; a caller must fill the path ones, but the
 * extensionId query part may be left off.
 */
object SettingsRoutes {
    const val Home = "home"
    const val Theme = "theme"
    const val LspServerLogs = "lsp_logs/{serverId}/{instanceId}"
    const val ExcludeFiles = "exclude_files/{isDrawer}"
    const val ExtraKeys = "extra_keys"
    const val ToolbarActions = "toolbar_actions"
    const val EditorFont = "editor_font"
    const val AppFont = "app_font"
    const val AppLogs = "app_logs"
    const val Keybindings = "keybindings"
    const val Language = "language"
    const val Terminal = "terminal"
    const val Extensions = "extensions?extensionId={extensionId}"
    const val Git = "git"
    const val TerminalExtraKeys = "terminal_extra_keys"
    const val DefaultEncoding = "default_encoding"
    const val HtmlRunner = "html_runner"
    const val LineEnding = "line_ending"
    const val TerminalFont = "terminal_font"
    const val TerminalCheck = "terminal_check"
    const val About = "about"
    const val Support = "support"
}

/** Each page of the home list: its label and the route that it opens. */
private val pages = listOf(
    R.string.theme_mode to SettingsRoutes.Theme,
    R.string.lang to SettingsRoutes.Language,
    R.string.default_encoding to SettingsRoutes.DefaultEncoding,
    R.string.line_ending to SettingsRoutes.LineEnding,
    R.string.exclude_files_drawer to "exclude_files/true",
    R.string.exclude_files_search to "exclude_files/false",
    R.string.extra_keys to SettingsRoutes.ExtraKeys,
    R.string.toolbar_actions to SettingsRoutes.ToolbarActions,
    R.string.keybindings to SettingsRoutes.Keybindings,
    R.string.manage_editor_font to SettingsRoutes.EditorFont,
    R.string.manage_app_font to SettingsRoutes.AppFont,
    R.string.ext to "extensions",
    R.string.git to SettingsRoutes.Git,
    R.string.html_preview to SettingsRoutes.HtmlRunner,
    R.string.terminal to SettingsRoutes.Terminal,
    R.string.change_extra_keys to SettingsRoutes.TerminalExtraKeys,
    R.string.manage_terminal_font to SettingsRoutes.TerminalFont,
    R.string.terminal_health to SettingsRoutes.TerminalCheck,
    R.string.view_app_logs to SettingsRoutes.AppLogs,
    R.string.about to SettingsRoutes.About,
    R.string.support to SettingsRoutes.Support,
)

@Composable
fun SettingsHome() {
    val navController = LocalNavController.current
    // No back arrow is shown, since home is the start destination.
    PreferenceLayout(label = stringResource(R.string.settings), backArrowVisible = false) {
        PreferenceGroup {
            // Each label id is resolved with stringResource, and a click pushes that page's route.
            pages.forEach { (label, route) ->
                PreferenceItem(label = stringResource(label), onClick = { navController.navigate(route) })
            }
        }
    }
}
