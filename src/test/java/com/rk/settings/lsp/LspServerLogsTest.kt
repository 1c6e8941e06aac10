/*
 * Tests the LSP server log page, which the route lsp_logs/<serverId>/<instanceId> in the
 * activity's intent opens. An unknown instance id shows "Instance not found", and a started
 * typescript instance shows the server's output as it arrives.
 */
package com.rk.settings.lsp

import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rk.activities.settings.SettingsActivity
import com.rk.lsp.LspRegistry
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LspServerLogsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun open(route: String) = ActivityScenario.launch<SettingsActivity>(
        Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java).putExtra("route", route),
    )

    @Test
    fun unknownInstanceIsNotFound() {
        open("lsp_logs/bash/unknown").use { rule.onNodeWithText("Instance not found").assertExists() }
    }

    /** Runs the server that the build installs in target/lsp. */
    @Test
    fun showsTheStderrOfARunningServer() {
        // Setting npmPrefix before start points the registry at the install folder under
        // target/lsp.
        LspRegistry.npmPrefix = File("target/lsp").absoluteFile
        val instance = LspRegistry.getForId("typescript")!!.start()
        try {
            open("lsp_logs/typescript/${instance.id}").use {
                // Waits up to 20 seconds for a line containing "Falling back" from the server to
                // reach the page.
                rule.waitUntil(20_000) { rule.onAllNodesWithText("Falling back", substring = true).fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            // stop runs in finally, so the server process ends even when the wait times out.
            instance.stop()
        }
    }
}
