/*
 * Checks that errors reported through errorDialog appear on the App logs page in the order they
 * were reported, and that the page shows "No logs" before any error is written.
 */
package com.rk.settings.debugOptions

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import com.rk.utils.errorDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLogsTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun showsTheReportedErrors() {
        rule.onNodeWithText("App logs").performScrollTo().performClick()
        rule.onNodeWithText("No logs").assertExists()
        // Going back to home makes the page open anew after both errors are logged.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        errorDialog(rule.activity, "disk full")
        errorDialog(rule.activity, "no network")
        rule.onNodeWithText("App logs").performScrollTo().performClick()
        // Each log line starts with a date, so the match is by substring. The earlier error must
        // sit higher on the page than the later one.
        val top = { text: String -> rule.onNodeWithText(text, substring = true).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("disk full") < top("no network"))
    }
}
