/*
 * Hosts all settings pages in one Compose navigation graph. onCreate sets the themed content and
 * remembers a NavHostController. It provides the controller through LocalNavController, so pages
 * can navigate without it being passed down, and draws SettingsNavHost with it. A route taken from
 * the launching intent is opened on top of home by a LaunchedEffect. SettingsNavHost maps each
 * SettingsRoutes pattern to its page and declares typed arguments for the placeholders.
 */
package com.rk.activities.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.rk.theme.KarbonTheme

/**
 * Reading it outside the provider in SettingsActivity throws "no NavController"; SettingsHome gets
 * its controller this way.
 */
val LocalNavController = staticCompositionLocalOf<NavController> { error("no NavController") }

/** The settings pages; the launching intent's "route" extra opens one over the home. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created activity gets its pages back with the saved state, so the route opens once.
        val route = intent.getStringExtra("route").takeIf { savedInstanceState == null }
        setContent {
            KarbonTheme {
                Surface {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        SettingsNavHost(navController)
                    }
                    // Keyed on route, so it runs once for each value. navigate pushes the page
                    // above home, so back returns to home, and a null or empty route leaves home
                    // showing.
                    LaunchedEffect(route) {
                        if (!route.isNullOrEmpty()) navController.navigate(route)
                    }
                }
            }
        }
    }
}

@Composable
private fun SettingsNavHost(navController: NavHostController) {
    NavHost(navController = navController, startDestination = SettingsRoutes.Home) {
        composable(SettingsRoutes.Home) { SettingsHome() }
        composable(SettingsRoutes.Theme, content = ComposableSingletons.theme)
        // Both path arguments are strings filled from the lsp_logs/{serverId}/{instanceId}
        // pattern.
        composable(
            SettingsRoutes.LspServerLogs,
            arguments = listOf(
                navArgument("serverId") { type = NavType.StringType },
                navArgument("instanceId") { type = NavType.StringType },
            ),
            content = ComposableSingletons.lspServerLogs,
        )
        // isDrawer is parsed from the path as a Boolean; the home list opens this route as
        // exclude_files/true or exclude_files/false.
        composable(
            SettingsRoutes.ExcludeFiles,
            arguments = listOf(navArgument("isDrawer") { type = NavType.BoolType }),
            content = ComposableSingletons.excludeFiles,
        )
        composable(SettingsRoutes.ExtraKeys, content = ComposableSingletons.extraKeys)
        composable(SettingsRoutes.ToolbarActions, content = ComposableSingletons.toolbarActions)
        composable(SettingsRoutes.EditorFont, content = ComposableSingletons.editorFont)
        composable(SettingsRoutes.AppFont, content = ComposableSingletons.appFont)
        composable(SettingsRoutes.AppLogs, content = ComposableSingletons.appLogs)
        composable(SettingsRoutes.Keybindings, content = ComposableSingletons.keybindings)
        composable(SettingsRoutes.Language, content = ComposableSingletons.language)
        composable(SettingsRoutes.Terminal, content = ComposableSingletons.terminal)
        // extensionId is an optional query argument. Plain "extensions", as the home list uses,
        // gives null, while extensions?extensionId=x gives "x".
        composable(
            SettingsRoutes.Extensions,
            arguments = listOf(navArgument("extensionId") { type = NavType.StringType; nullable = true }),
            content = ComposableSingletons.extensions,
        )
        composable(SettingsRoutes.Git, content = ComposableSingletons.git)
        composable(SettingsRoutes.TerminalExtraKeys, content = ComposableSingletons.terminalExtraKeys)
        composable(SettingsRoutes.DefaultEncoding, content = ComposableSingletons.defaultEncoding)
        composable(SettingsRoutes.HtmlRunner, content = ComposableSingletons.htmlRunner)
        composable(SettingsRoutes.LineEnding, content = ComposableSingletons.lineEnding)
        composable(SettingsRoutes.TerminalFont, content = ComposableSingletons.terminalFont)
        composable(SettingsRoutes.TerminalCheck, content = ComposableSingletons.terminalCheck)
        composable(SettingsRoutes.About, content = ComposableSingletons.about)
        composable(SettingsRoutes.Support, content = ComposableSingletons.support)
    }
}
