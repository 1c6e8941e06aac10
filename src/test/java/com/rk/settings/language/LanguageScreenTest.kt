/*
 * Checks the Language page. The first selectable row starts selected, choosing English sets the
 * app locales to "en" through AppCompatDelegate, and after the page is reopened the second row is
 * the selected one.
 */
package com.rk.settings.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun appliesAndShowsTheChosenLanguage() {
        rule.onNodeWithText("Language").performClick()
        rule.onAllNodes(isSelectable())[0].assertIsSelected()
        rule.onNodeWithText("English").performClick()
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Language").performClick()
        // After English is chosen, the selection has moved from row 0 to row 1.
        rule.onAllNodes(isSelectable())[1].assertIsSelected()
    }
}
