/*
 * Supplies the composable content for each settings screen as a lambda of (AnimatedContentScope,
 * NavBackStackEntry) -> Unit, which is the shape of a Navigation Compose destination's content
 * parameter. Most routes ignore both parameters and just show their screen. Only lspServerLogs,
 * excludeFiles and extensions read values from the back stack entry's arguments Bundle. Those
 * three differ in how they handle a missing value: crash, fall back to a default, or pass null on.
 */
package com.rk.activities.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.rk.App
import com.rk.lsp.LspRegistry
import com.rk.settings.about.AboutScreen
import com.rk.settings.debugOptions.AppLogs
import com.rk.settings.editor.AppFontScreen
import com.rk.settings.editor.DefaultEncoding
import com.rk.settings.editor.DefaultLineEnding
import com.rk.settings.editor.EditExtraKeys
import com.rk.settings.editor.EditToolbarActions
import com.rk.settings.editor.EditorFontScreen
import com.rk.settings.editor.ExcludeFiles
import com.rk.settings.editor.TerminalFontScreen
import com.rk.settings.extension.ExtensionSettings
import com.rk.settings.git.GitSettings
import com.rk.settings.keybinds.KeybindingsScreen
import com.rk.settings.language.LanguageScreen
import com.rk.settings.lsp.LspServerLogs
import com.rk.settings.runners.HtmlRunnerSettings
import com.rk.settings.support.Support
import com.rk.settings.terminal.SettingsTerminalScreen
import com.rk.settings.terminal.TerminalCheckScreen
import com.rk.settings.terminal.TerminalExtraKeys
import com.rk.settings.theme.ThemeScreen

// Composable content for each settings navigation route.
internal object ComposableSingletons {
    /**
     * Each lambda is stored once in a val, so every use gets the same instance instead of a new
     * lambda. Routes like this one ignore both the animation scope and the back stack entry.
     */
    val theme: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> ThemeScreen() }

    /**
     * serverId is read and resolved through LspRegistry before instanceId is read. Each !! throws
     * a NullPointerException during composition if the arguments Bundle is null, a key is absent,
     * or getForId returns null. An id the registry does not know fails the same way as a missing
     * id.
     */
    val lspServerLogs: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, backStackEntry ->
            // Route arguments are required; a missing one is a navigation error.
            val serverId = backStackEntry.arguments?.getString("serverId")!!
            val serverDef = LspRegistry.getForId(serverId)!!
            val instanceId = backStackEntry.arguments?.getString("instanceId")!!
            LspServerLogs(serverDef = serverDef, instanceId = instanceId)
        }

    /**
     * Bundle.getBoolean returns false when the key is absent, so a missing isDrawer quietly
     * becomes false. The !! can only fire when the arguments Bundle itself is null.
     */
    val excludeFiles: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, backStackEntry ->
            ExcludeFiles(isDrawer = backStackEntry.arguments?.getBoolean("isDrawer")!!)
        }

    /**
     * From here to the end, every route except extensions ignores both parameters. A new route
     * that needs data should read it from backStackEntry the way the three argument routes do.
     */
    val extraKeys: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> EditExtraKeys() }

    val toolbarActions: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> EditToolbarActions() }

    val editorFont: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> EditorFontScreen() }

    val appFont: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> AppFontScreen() }

    val appLogs: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> AppLogs() }

    val keybindings: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> KeybindingsScreen() }

    val language: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> LanguageScreen() }

    val terminal: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> SettingsTerminalScreen() }

    /**
     * Unlike the other argument routes, nothing here is forced non-null. A missing extensionId
     * skips the lookup and passes extension = null to ExtensionSettings, which must therefore
     * handle the null case. Otherwise extension is whatever getExtension returns for the id.
     */
    val extensions: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, backStackEntry ->
            val extensionId = backStackEntry.arguments?.getString("extensionId")
            val extension = extensionId?.let { App.extensionManager.getExtension(it) }
            ExtensionSettings(extension = extension)
        }

    val git: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> GitSettings() }

    val terminalExtraKeys: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> TerminalExtraKeys() }

    val defaultEncoding: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> DefaultEncoding() }

    val htmlRunner: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> HtmlRunnerSettings() }

    val lineEnding: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> DefaultLineEnding() }

    val terminalFont: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> TerminalFontScreen() }

    val terminalCheck: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> TerminalCheckScreen() }

    val about: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> AboutScreen() }

    /**
     * Because the object is internal, these lambdas are reachable only from within this module.
     */
    val support: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { _, _ -> Support() }
}
