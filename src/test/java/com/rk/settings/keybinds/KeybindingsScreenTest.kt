package com.rk.settings.keybinds

import android.view.KeyEvent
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

    private fun bind(command: String) {
        rule.onNodeWithText(command).performScrollTo().performClick()
        rule.onNodeWithText("Press a key combination…").performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.G) } }
    }

    @Test
    fun keyIsSavedAndAConflictingOneRefused() {
        rule.onNodeWithText("Keybindings").performScrollTo().performClick()
        bind("Jump to line")
        bind("Undo")
        rule.onNodeWithText("This key combination is already used by another command").assertExists()
        rule.onNodeWithText("Cancel").performClick()
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Keybindings").performScrollTo().performClick()
        rule.onNodeWithText("Ctrl+" + KeyEvent.keyCodeToString(KeyEvent.KEYCODE_G).removePrefix("KEYCODE_")).assertExists()
        rule.onNodeWithText("Ctrl+Z").assertExists()
    }
}
