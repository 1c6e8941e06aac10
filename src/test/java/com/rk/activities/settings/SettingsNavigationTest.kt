/*
 * Robolectric tests of the settings activity's page navigation. Each test launches the activity
 * through ActivityScenario with an optional "route" extra. It tells home from a page by whether
 * the home list's "Theme mode" entry is on screen.
 */
package com.rk.activities.settings

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsNavigationTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * With no route the extra is put as null, and home opens.
     */
    private fun open(route: String? = null) = ActivityScenario.launch<SettingsActivity>(
        Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java).putExtra("route", route),
    )

    @Test
    fun homeOpensAPageAndTheBackArrowReturns() {
        open().use {
            rule.onNodeWithText("Theme mode").assertExists()
            rule.onNodeWithText("Git").performScrollTo().performClick()
            rule.waitForIdle()
            rule.onNodeWithText("Theme mode").assertDoesNotExist()
            // The back arrow is matched as the one node with the Button role on the Git page;
            // onNode fails if more or fewer than one match.
            rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
            rule.waitForIdle()
            rule.onNodeWithText("Theme mode").assertExists()
        }
    }

    @Test
    fun theIntentsRouteOpensOnceWhenTheActivityIsRecreated() {
        // Recreating the activity keeps the same intent with "git" in it. If the route were opened
        // a second time, one back press would land on Git again instead of home.
        open("git").use { scenario ->
            scenario.recreate()
            rule.waitForIdle()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.onNodeWithText("Theme mode").assertExists()
        }
    }
}
