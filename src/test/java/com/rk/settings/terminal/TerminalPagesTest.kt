/*
 * Three Robolectric tests over the terminal pages of the settings activity. open scrolls to a row
 * by its visible text and clicks it, and back sends a back press on the UI thread. The first two
 * tests leave a page and reopen it, so a value passes only if it was saved and not just left in
 * the field.
 */
package com.rk.settings.terminal

import android.Manifest
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TerminalPagesTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    private fun open(page: String) = rule.onNodeWithText(page).performScrollTo().performClick()
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun keepsScrollbackAndWakeLock() {
        open("Terminal")
        rule.onNodeWithText("Scrollback buffer (lines)").performTextReplacement("5000")
        rule.onNode(isToggleable()).performClick()
        back()
        open("Terminal")
        rule.onNodeWithText("Scrollback buffer (lines)").assertTextContains("5000")
        rule.onNode(isToggleable()).assertIsOn()
    }

    @Test
    fun keepsExtraKeysJsonAndRefusesOtherText() {
        open("Terminal extra keys")
        rule.onNodeWithText("Extra keys").performTextReplacement("""[["A","B"]]""")
        // A flat array is not made of rows, so it is refused and the earlier value, one row of two
        // keys, must stay saved.
        rule.onNodeWithText("Extra keys").performTextReplacement("""["A"]""")
        rule.onNodeWithText("Not a JSON array of rows of key names").assertExists()
        back()
        open("Terminal extra keys")
        rule.onNodeWithText("Extra keys").assertTextContains("""[["A","B"]]""")
    }

    @Test
    fun checksShowWhatTheyFind() {
        // The permission is granted before the page opens, so the storage check reads Passed.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        open("Terminal")
        // Terminal checks is reached from inside the Terminal page.
        open("Terminal checks")
        rule.onNodeWithText("Storage permission").assertTextContains("Passed")
        // The expected shell result comes from the same file check on the machine running the
        // test.
        val shell = if (File("/system/bin/sh").canExecute()) "Passed" else "Failed"
        rule.onNodeWithText("System shell").assertTextContains(shell)
        // Only the presence of the Network access row is asserted, not its result.
        rule.onNodeWithText("Network access").assertExists()
    }
}
