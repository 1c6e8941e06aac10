/*
 * Chooses Dark in the theme mode chooser and checks that currentThemeMode becomes MODE_NIGHT_YES
 * at once. After a back press it reopens the chooser and checks that Dark is still shown and that
 * Settings.theme_mode holds the same value.
 */
package com.rk.settings.theme

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.rk.activities.settings.SettingsActivity
import com.rk.settings.Settings
import com.rk.theme.currentThemeMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun darkModeAppliesAtOnceAndIsKept() {
        rule.onNodeWithText("Theme mode").performClick()
        rule.onNodeWithText("Dark").performClick()
        // This is checked straight after the click, before leaving the screen, so the mode must
        // take effect without a restart.
        assertEquals(MODE_NIGHT_YES, currentThemeMode.intValue)
        // runOnIdle waits until Compose is idle and then runs the back press on the UI thread.
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Theme mode").performClick()
        rule.onNodeWithText("Dark").assertExists()
        assertEquals(MODE_NIGHT_YES, Settings.theme_mode)
    }
}
