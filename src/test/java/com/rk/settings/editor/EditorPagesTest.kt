/*
 * Robolectric tests of the editor settings pages. Each test opens a page from home, changes
 * something, then leaves and opens the page again to check that the choice was kept, either on the
 * page or in Settings. reopen sends a back press through the dispatcher once the UI is idle, then
 * clicks the entry on home again.
 */
package com.rk.settings.editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.rk.activities.settings.SettingsActivity
import com.rk.settings.Settings
import com.rk.theme.appFont
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorPagesTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    private fun open(page: String) = rule.onNodeWithText(page).performScrollTo().performClick()

    private fun reopen(page: String) {
        rule.runOnIdle { rule.activity.onBackPressedDispatcher.onBackPressed() }
        open(page)
    }

    @Test
    fun encodingAndLineEndingAreKept() {
        open("Default encoding")
        // The list is scrolled first so that ISO-8859-1 is on screen before the click.
        rule.onNodeWithText("ISO-8859-1").performScrollTo().performClick()
        reopen("Default encoding")
        rule.onNodeWithText("ISO-8859-1").assertIsSelected()
        reopen("Line ending")
        rule.onNodeWithText("CRLF").performClick()
        reopen("Line ending")
        // The test expects choosing CRLF to store 1 in Settings.line_ending.
        assertEquals(1, Settings.line_ending)
    }

    @Test
    fun excludeFilesKeepsGlobsAndRefusesABadOne() {
        open("Exclude files from the drawer")
        val field = rule.onNode(hasSetTextAction())
        field.performTextReplacement("**/build")
        rule.onNodeWithText("Save").performClick()
        field.performTextReplacement("[oops")
        rule.onNodeWithText("Save").performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        reopen("Exclude files from the drawer")
        rule.onNode(hasSetTextAction()).assert(hasText("**/build"))
        reopen("Exclude files from search")
        // The search exclusion is a separate setting: it stays empty after the drawer's one is
        // set.
        rule.onNode(hasSetTextAction()).assert(hasText(""))
    }

    @Test
    fun extraKeysAreAddedDeletedAndDragged() {
        open("Extra keys")
        rule.onNodeWithText("Add command").performClick()
        rule.onNodeWithText("Save").performClick()
        // Deletes the first row that has a Delete button.
        rule.onAllNodes(hasContentDescription("Delete")).onFirst().performClick()
        // A press held for 1000 ms starts the drag, and the 300 px move down carries Redo lower in
        // the list before release.
        rule.onNodeWithText("Redo").performTouchInput {
            down(center)
            advanceEventTime(1000)
            moveBy(Offset(0f, 300f))
            up()
        }
        reopen("Extra keys")
        rule.onNodeWithText("Undo").assertDoesNotExist()
        // After these steps, Undo is gone, the added command appears as "save", and redo ends the
        // comma-separated list.
        assertEquals("copy,paste,save,redo", Settings.extra_keys)
        rule.onNodeWithText("Save").assertExists()
    }

    @Test
    fun appFontFromStorageIsChosenKeptAndDeleted() {
        open("App font")
        rule.onNodeWithText("Outfit").performClick()
        rule.onNodeWithText("Add font").performClick()
        val activity = shadowOf(rule.activity)
        val font = Uri.fromFile(File("src/main/res/font/outfit_regular.ttf").absoluteFile)
        // Answers the font picker's request with the bundled font file itself, as if it had been
        // picked from storage.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(font))
        rule.onNodeWithText("outfit_regular.ttf").performClick()
        // appFont ends in fonts/outfit_regular.ttf, which the picked file's own path
        // (…/font/outfit_regular.ttf) does not, so the setting names a file kept apart from the
        // picked one.
        assertTrue(appFont.value.endsWith("fonts/outfit_regular.ttf"))
        reopen("App font")
        rule.onNodeWithText("outfit_regular.ttf").assertIsSelected()
        rule.onNodeWithContentDescription("Delete font").performClick()
        rule.onNodeWithText("outfit_regular.ttf").assertDoesNotExist()
        // Deleting the selected font leaves Default selected, not Outfit, which was chosen before
        // the font was added.
        rule.onNodeWithText("Default").assertIsSelected()
    }
}
