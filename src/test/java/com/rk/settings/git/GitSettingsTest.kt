/*
 * Checks that the Git page keeps the commit name and email and the username and password or token.
 * Each field is filled, the page is left by a back press and opened again, and each field must
 * still contain its value.
 */
package com.rk.settings.git

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GitSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun keepsCommitIdentityAndCredentials() {
        rule.onNodeWithText("Git").performScrollTo().performClick()
        val values = listOf("Name" to "Ann", "Email" to "a@b.c", "Username" to "ann", "Password or token" to "tok")
        values.forEach { (field, value) -> rule.onNodeWithText(field).performTextReplacement(value) }
        // The back press goes through the activity's dispatcher on the UI thread, as a user's back
        // would.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Git").performScrollTo().performClick()
        values.forEach { (field, value) -> rule.onNodeWithText(field).assertTextContains(value) }
    }
}
