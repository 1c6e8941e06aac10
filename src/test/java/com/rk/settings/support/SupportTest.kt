/*
 * Opens the Support page of the settings activity, checks its volunteer notice and presses the
 * browser button. Robolectric records the intent that the click starts instead of launching
 * anything.
 */
package com.rk.settings.support

import android.content.Intent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun opensTheSupportPageInTheBrowser() {
        rule.onNodeWithText("Support").performScrollTo().performClick()
        rule.onNodeWithText("This project is made and kept up by volunteers.").assertExists()
        rule.onNodeWithText("Open the support page in the browser").performClick()
        // nextStartedActivity returns the intent the click started, or null if none was started,
        // so the asserts below would then fail.
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected link is SUPPORT_URL from this package, not a copy of the link.
        assertEquals(SUPPORT_URL, intent.dataString)
    }
}
