package com.rk

import android.content.Intent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rk.activities.settings.SettingsActivity
import com.rk.lsp.LspRegistry
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric: opens the settings activity (at -Droute=... when given),
 * prints the text that the screen shows and saves a screenshot of it. With -Dlsp=<serverId> it first
 * starts an instance of that language server, as the editor does when it opens a file, and prints the
 * instance's id for the route lsp_logs/<serverId>/<instanceId>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val route = System.getProperty("route").orEmpty()
        val server = System.getProperty("lsp").orEmpty().takeIf { it.isNotEmpty() }?.let { LspRegistry.getForId(it)!! }
        val instance = server?.let {
            LspRegistry.npmPrefix = File("target/lsp").absoluteFile
            it.start().also { instance -> println("Started ${it.id} instance ${instance.id}") }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
        if (route.isNotEmpty()) intent.putExtra("route", route)
        ActivityScenario.launch<SettingsActivity>(intent).use {
            rule.waitForIdle()
            // A page that loads (the extensions page, from its store) shows "Loading…" until it is done.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Loading…").fetchSemanticsNodes().isEmpty() }
            // A started server's first lines come after its status changes.
            instance?.let { rule.waitUntil(15_000) { it.logs.size > 2 } }
            println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
            val file = File("target/screenshots/${route.ifEmpty { "home" }.replace('/', '_')}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { out ->
                rule.onRoot().captureToImage().asAndroidBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
            }
            println("Screenshot: ${file.absolutePath}")
        }
        instance?.stop()
    }
}
