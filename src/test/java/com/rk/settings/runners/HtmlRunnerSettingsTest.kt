/*
 * Walks the HTML preview settings page under Robolectric: it stores port 9000, flips the page's
 * toggle, then types port 80, which must raise the range error. Reopening the page afterwards
 * checks that 9000 and the toggle were kept while 80 was never saved.
 */
package com.rk.settings.runners

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlRunnerSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun keepsAValidPortAndErudaAndRefusesABadPort() {
        rule.onNodeWithText("HTML preview").performScrollTo().performClick()
        rule.onNodeWithText("Server port").performTextReplacement("9000")
        // onNode fails unless exactly one toggleable node is on the page.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Server port").performTextReplacement("80")
        rule.onNodeWithText("Enter a port from 1024 to 65535").assertExists()
        // Leaving and reopening the page makes the checks below read saved values rather than what
        // is still on screen.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("HTML preview").performScrollTo().performClick()
        rule.onNodeWithText("Server port").assertTextContains("9000")
        rule.onNode(isToggleable()).assertIsOn()
    }
}
