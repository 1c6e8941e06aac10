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
    val singletons = ComposableSingletons
    NavHost(navController = navController, startDestination = SettingsRoutes.Home) {
        composable(SettingsRoutes.Home) { SettingsHome() }
        composable(SettingsRoutes.Theme, content = singletons.getLambda_minus1395395774())
        composable(
            SettingsRoutes.LspServerLogs,
            arguments = listOf(
                navArgument("serverId") { type = NavType.StringType },
                navArgument("instanceId") { type = NavType.StringType },
            ),
            content = singletons.getLambda_minus980068957(),
        )
        composable(
            SettingsRoutes.ExcludeFiles,
            arguments = listOf(navArgument("isDrawer") { type = NavType.BoolType }),
            content = singletons.getLambda_minus989839518(),
        )
        composable(SettingsRoutes.ExtraKeys, content = singletons.getLambda_minus574512701())
        composable(SettingsRoutes.ToolbarActions, content = singletons.getLambda_minus159185884())
        composable(SettingsRoutes.EditorFont, content = singletons.getLambda_minus197165548())
        composable(SettingsRoutes.AppFont, content = singletons.getLambda_minus612492365())
        composable(SettingsRoutes.AppLogs, content = singletons.getLambda_minus1820493152())
        composable(SettingsRoutes.Keybindings, content = singletons.getLambda_1879468537())
        composable(SettingsRoutes.Language, content = singletons.getLambda_1643820510())
        composable(SettingsRoutes.Terminal, content = singletons.getLambda_1464141720())
        composable(
            SettingsRoutes.Extensions,
            arguments = listOf(navArgument("extensionId") { type = NavType.StringType; nullable = true }),
            content = singletons.getLambda_1653591071(),
        )
        composable(SettingsRoutes.Git, content = singletons.getLambda_1106335689())
        composable(SettingsRoutes.TerminalExtraKeys, content = singletons.getLambda_1048814903())
        composable(SettingsRoutes.DefaultEncoding, content = singletons.getLambda_671467750())
        composable(SettingsRoutes.HtmlRunner, content = singletons.getLambda_681238311())
        composable(SettingsRoutes.LineEnding, content = singletons.getLambda_256140933())
        composable(SettingsRoutes.TerminalFont, content = singletons.getLambda_1086794567())
        composable(SettingsRoutes.TerminalCheck, content = singletons.getLambda_633488086())
        composable(SettingsRoutes.About, content = singletons.getLambda_218161269())
        composable(SettingsRoutes.Support, content = singletons.getLambda_2059147327())
    }
}
