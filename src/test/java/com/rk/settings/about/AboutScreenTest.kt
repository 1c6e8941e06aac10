/*
 * Checks that the About page, reached by scrolling to its entry on home and clicking it, shows the
 * texts "1.0" and "1" and BuildConfig's short commit hash followed by its date in brackets.
 */
package com.rk.settings.about

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.rk.activities.settings.SettingsActivity
import com.rk.xededitor.BuildConfig
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun showsVersionAndBuild() {
        rule.onNodeWithText("About").performScrollTo().performClick()
        rule.onNodeWithText("1.0").assertExists()
        // onNodeWithText matches whole texts by default, so this needs a node whose text is
        // exactly "1"; the "1.0" node does not count.
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText("${BuildConfig.GIT_SHORT_COMMIT_HASH} (${BuildConfig.GIT_COMMIT_DATE})").assertExists()
    }
}
