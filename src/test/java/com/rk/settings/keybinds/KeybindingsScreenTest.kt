/*
 * Tests the Keybindings page. Clicking a command opens a dialog that waits for a key combination,
 * and the tests press keys into it to check what is saved, what is refused and what is left
 * unchanged.
 */
package com.rk.settings.keybinds

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import com.rk.activities.settings.SettingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeybindingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    /**
     * Opens the capture dialog for a command and presses the key while CtrlLeft is held down.
     */
    private fun bind(command: String, key: Key) {
        rule.onNodeWithText(command).performScrollTo().performClick()
        rule.onNodeWithText("Press a key combination…").performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(key) } }
    }

    @Test
    fun keyIsSavedAndADefaultsCombinationRefused() {
        rule.onNodeWithText("Keybindings").performScrollTo().performClick()
        bind("Jump to line", Key.G)
        // Ctrl+Z is refused for Cut because another command already uses it, so the dialog shows
        // the error.
        bind("Cut", Key.Z)
        rule.onNodeWithText("This key combination is already used by another command").assertExists()
        // Cancel closes the dialog and leaves Cut with its own Ctrl+X.
        rule.onNodeWithText("Cancel").performClick()
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Keybindings").performScrollTo().performClick()
        // After reopening the page, Jump to line shows Ctrl+G.
        rule.onNodeWithText("Ctrl+G").assertExists()
        rule.onNodeWithText("Ctrl+X").assertExists()
    }

    @Test
    fun escapeLeavesTheKeyAsItWas() {
        rule.onNodeWithText("Keybindings").performScrollTo().performClick()
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // Escape closes the dialog without binding anything, so Save keeps Ctrl+S.
        rule.onNodeWithText("Press a key combination…").performKeyInput { pressKey(Key.Escape) }
        rule.onNodeWithText("Ctrl+S").assertExists()
    }
}
