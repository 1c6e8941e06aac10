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
final internal object ComposableSingletons {
    /**
     * Each lambda is stored once in a val, so its getter returns the same instance on every call
     * instead of a new lambda. Routes like this one ignore both the animation scope and the back
     * stack entry.
     */
    private val lambda_minus1395395774: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry ->
            run { ThemeScreen() }
        }
    /**
     * Getters expose the stored lambdas while the fields stay private to this object.
     */
    fun getLambda_minus1395395774() = lambda_minus1395395774


    /**
     * Builds the log screen from the serverId and instanceId route arguments.
     */
    private val lambda_minus980068957: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, backStackEntry ->
            run {
                // Route arguments are required; a missing one is a navigation error.
                val serverIdraw = backStackEntry.arguments?.getString("serverId")!!
                // getForId yields a nullable result, so a serverId that the registry does not know
                // throws here, before instanceId is even read.
                val serverDefRaw = LspRegistry.getForId(serverIdraw)!!
                // Read only after the server lookup succeeds, so an unknown server fails first
                // even when instanceId is also missing.
                val instanceIdraw = backStackEntry.arguments?.getString("instanceId")!!
                LspServerLogs(serverDef = serverDefRaw, instanceId = instanceIdraw)
            }
        }
    fun getLambda_minus980068957() = lambda_minus980068957


    /**
     * The only route that passes a Boolean argument through to its screen.
     */
    private val lambda_minus989839518: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry ->
            run {
                // Bundle.getBoolean returns false for an absent key, so a missing isDrawer
                // argument means false; the !! throws only when the entry has no arguments bundle
                // at all.
                ExcludeFiles(isDrawer = navBackStackEntry.arguments?.getBoolean("isDrawer")!!)
            }
        }
    fun getLambda_minus989839518() = lambda_minus989839518


    private val lambda_minus574512701: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { EditExtraKeys() } }
    fun getLambda_minus574512701() = lambda_minus574512701


    private val lambda_minus159185884: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { EditToolbarActions() } }
    fun getLambda_minus159185884() = lambda_minus159185884


    private val lambda_minus197165548: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { EditorFontScreen() } }
    fun getLambda_minus197165548() = lambda_minus197165548


    private val lambda_minus612492365: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { AppFontScreen() } }
    fun getLambda_minus612492365() = lambda_minus612492365


    private val lambda_minus1820493152: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { AppLogs() } }
    fun getLambda_minus1820493152() = lambda_minus1820493152


    private val lambda_1879468537: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { KeybindingsScreen() } }
    fun getLambda_1879468537() = lambda_1879468537


    private val lambda_1643820510: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { LanguageScreen() } }
    fun getLambda_1643820510() = lambda_1643820510


    private val lambda_1464141720: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry ->
            run { SettingsTerminalScreen() }
        }
    fun getLambda_1464141720() = lambda_1464141720


    /**
     * Opens extension settings, optionally scoped to one extension.
     */
    private val lambda_1653591071: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry ->
            run {
                // Unlike the other routes, this argument is optional and is not asserted.
                val manifestUrl = navBackStackEntry.arguments?.getString("extensionId")
                // With no extensionId the lookup is skipped and ExtensionSettings receives null.
                val extension = manifestUrl?.let { App.extensionManager.getExtension(it) }
                ExtensionSettings(extension = extension)
            }
        }
    fun getLambda_1653591071() = lambda_1653591071


    private val lambda_1106335689: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { GitSettings() } }
    fun getLambda_1106335689() = lambda_1106335689


    private val lambda_1048814903: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { TerminalExtraKeys() } }
    fun getLambda_1048814903() = lambda_1048814903


    private val lambda_671467750: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { DefaultEncoding() } }
    fun getLambda_671467750() = lambda_671467750


    private val lambda_681238311: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { HtmlRunnerSettings() } }
    fun getLambda_681238311() = lambda_681238311


    private val lambda_256140933: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { DefaultLineEnding() } }
    fun getLambda_256140933() = lambda_256140933


    private val lambda_1086794567: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { TerminalFontScreen() } }
    fun getLambda_1086794567() = lambda_1086794567


    private val lambda_633488086: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry ->
            run { TerminalCheckScreen() }
        }
    fun getLambda_633488086() = lambda_633488086


    private val lambda_218161269: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { AboutScreen() } }
    fun getLambda_218161269() = lambda_218161269


    private val lambda_2059147327: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { animatedContent, navBackStackEntry -> run { Support() } }
    fun getLambda_2059147327() = lambda_2059147327
}
