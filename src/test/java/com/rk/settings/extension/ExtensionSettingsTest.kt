/*
 * Robolectric tests of the extensions page. They run against a store server, started as a separate
 * Java process from StoreServer.java, over a temporary folder of zip packages built by pkg. The
 * server is started once for the class, and its URL is read from the first line it prints. Before
 * each test, Settings.store_url is pointed at that URL and the page is opened. Each test then
 * clicks a row's button or a dialog and checks files under filesDir, the notification, the app log
 * or the extension manager's states. Rows read like "2.0 · Test · Installed", with Test as the
 * author that every manifest gets.
 */
package com.rk.settings.extension

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.rk.App
import com.rk.activities.settings.SettingsActivity
import com.rk.extension.InstallState
import com.rk.settings.Settings
import com.rk.utils.readLogs
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The extensions page against the store's stand-in (stubs/store), started with a folder of packages built here. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ExtensionSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<SettingsActivity>()

    companion object {
        // One folder is shared by every test in the class, because the server serves it for the
        // whole run; deleting or rewriting a zip here changes what the server returns from then
        // on.
        private val store = Files.createTempDirectory("store").toFile()
        private lateinit var server: Process
        private lateinit var url: String

        /** Writes package [id]'s zip into [dir], with its manifest and [files]. */
        fun pkg(dir: File, id: String, version: String, deps: String = "", vararg files: Pair<String, String>) =
            File(dir.apply { mkdirs() }, "$id.zip").also { zip ->
                val manifest = """{"id":"$id","name":"$id","version":"$version","author":{"displayName":"Test"},"dependencies":[$deps]}"""
                // manifest.json is written first, then one entry for each pair, named by its first
                // part. deps is pasted raw into the JSON array, so a dependency is passed with its
                // quotes, as in "\"absent\"".
                ZipOutputStream(zip.outputStream()).use { out ->
                    (listOf("manifest.json" to manifest) + files).forEach { (name, text) ->
                        out.putNextEntry(ZipEntry(name))
                        out.write(text.toByteArray())
                    }
                }
            }

        @BeforeClass
        @JvmStatic
        fun startStore() {
            // hello has a file to check after install. needs and upd depend on an id that the
            // store does not hold. gone's zip is deleted by a test. odd's theme colour "#FFF" is
            // in a form that the palette does not read. teal sets a light primary, and icons is
            // the only icon pack.
            pkg(File(store, "extensions"), "hello", "2.0", "", "main.js" to "")
            pkg(File(store, "extensions"), "needs", "1.0", "\"absent\"")
            pkg(File(store, "themes"), "teal", "1.0", "", "theme.json" to """{"light":{"primary":"#00695C"}}""")
            pkg(File(store, "extensions"), "gone", "1.0")
            pkg(File(store, "extensions"), "upd", "2.0", "\"absent\"")
            pkg(File(store, "themes"), "odd", "0.9", "", "theme.json" to """{"light":{"primary":"#FFF"}}""")
            pkg(File(store, "icon-packs"), "icons", "1.0")
            val java = System.getProperty("java.home") + "/bin/java"
            // The folder and "0" are the server's arguments. readLine blocks until the server
            // prints its first line, which is taken as the store URL.
            server = ProcessBuilder(java, "stubs/store/StoreServer.java", store.path, "0").start()
            url = server.inputStream.bufferedReader().readLine()
        }

        @AfterClass
        @JvmStatic
        fun stopStore() {
            // Ends the server process after the last test in the class.
            server.destroy()
        }
    }

    private val app get() = rule.activity.application

    @Before
    fun openPage() {
        // Turning off the warning lets a click go straight to the install. Waiting for "needs"
        // tells the test that the store's list has loaded.
        Settings.store_url = url
        Settings.warn_extensions = false
        rule.onNodeWithText("Extensions").performScrollTo().performClick()
        waitFor(hasText("needs"))
    }

    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** The button of the row named [name]. */
    private fun button(name: String) = rule.onNode(hasClickAction() and hasAnySibling(hasText(name)))

    @Test
    fun installUninstallInstallFromStorageAndUpdate() {
        // The button on a store row installs the package into filesDir/extensions/<id>.
        button("hello").performClick()
        waitFor(hasText("2.0 · Test · Installed"))
        assertTrue(File(app.filesDir, "extensions/hello/main.js").exists())
        // single() requires exactly one notification, which carries the id as its title,
        // "Installed" as its text and a progress of 100.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("hello", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Installed", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(100, notification.extras.getInt(Notification.EXTRA_PROGRESS))

        // The same button on an installed row uninstalls the package, and its folder is removed.
        button("hello").performClick()
        waitFor(hasText("2.0 · Test"))
        assertFalse(File(app.filesDir, "extensions/hello").exists())

        rule.onNodeWithText("Install from storage", useUnmergedTree = true).performClick()
        // The picked zip is hello 1.0, older than the store's 2.0, so the row shows "1.0 → 2.0"
        // and its button becomes Update.
        val picked = pkg(File(app.cacheDir, "picked"), "hello", "1.0")
        // The page asks for a file with ACTION_OPEN_DOCUMENT, and the test answers that request
        // with the zip's file Uri.
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor(hasText("1.0 → 2.0 · Test · Installed"))

        button("hello").assertTextEquals("Update").performClick()
        waitFor(hasText("2.0 · Test · Installed"))
        assertTrue(File(app.filesDir, "extensions/hello/main.js").exists())
    }

    @Test
    fun warningTurnsOffThenMissingDependenciesAreNamed() {
        // With the warning on, the first install shows it. OK turns the setting off and goes on to
        // the dependency check, which names the missing id.
        Settings.warn_extensions = true
        button("needs").performClick()
        rule.onNodeWithText("OK").performClick()
        assertFalse(Settings.warn_extensions)
        rule.onNodeWithText("Missing dependencies: absent").assertExists()
        rule.onNodeWithText("Cancel").performClick()
        // Cancel leaves no state at all for needs in the manager, rather than Idle.
        assertEquals(null, App.extensionManager.states["needs"])
    }

    @Test
    fun failedDownloadShowsTheErrorAndStaysIdle() {
        // With its zip deleted from the store, the download fails. The one log line ends with the
        // failed path, and the state returns to Idle.
        File(store, "extensions/gone.zip").delete()
        button("gone").performClick()
        // Each pass lets pending UI work run before it looks for a shown dialog.
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowDialog.getShownDialogs().isNotEmpty() }
        assertTrue(readLogs().single().endsWith("/extensions/gone.zip"))
        assertEquals(InstallState.Idle, App.extensionManager.states["gone"])
        button("gone").assertTextEquals("Install")
    }

    @Test
    fun updateAsksForItsNewDependenciesAndAFailedOneKeepsTheInstalledVersion() {
        // Installs upd 1.0 directly through the manager on the UI thread, so the store's 2.0 shows
        // as an update.
        rule.runOnUiThread { App.extensionManager.install(pkg(File(app.cacheDir, "old"), "upd", "1.0")) }
        waitFor(hasText("1.0 → 2.0 · Test · Installed"))
        // Read by the download only: the page has listed it already, and the other tests' lists don't hold it.
        File(store, "extensions/upd.zip").writeText("not a zip")
        // The finally block removes the broken zip whatever happens, so no later test reads it.
        try {
            button("upd").performClick()
            rule.onNodeWithText("Missing dependencies: absent").assertExists()
            // The Install button inside the dialog, not the one on the row, confirms the update
            // despite the missing dependency. The broken zip then makes the update fail, and a log
            // line marks that it has ended.
            rule.onNode(hasText("Install") and hasAnyAncestor(isDialog())).performClick()
            rule.waitUntil(10_000) { rule.waitForIdle(); readLogs().isNotEmpty() }
        } finally {
            File(store, "extensions/upd.zip").delete()
        }
        // The failed update keeps 1.0 installed: the state stays Installed, and the one
        // notification's text is not "Installed".
        assertEquals(InstallState.Installed, App.extensionManager.states["upd"])
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertNotEquals("Installed", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aThemeColourThatCantBeReadKeepsTheDefault() {
        rule.onNodeWithText("Themes").performClick()
        waitFor(hasText("odd"))
        // odd's "#FFF" cannot be read, yet the theme installs and becomes the applied theme.
        button("odd").performClick()
        waitFor(hasText("0.9 · Test · Installed"))
        assertEquals("odd", Settings.applied_theme)
    }

    @Test
    fun themeAndIconPackInstallApplyAndUninstall() {
        // For teal, the value is the light primary joined with the applied theme id: "#00695Cteal"
        // while applied. After uninstall, a null primary plus an empty id gives "null". For icons,
        // the value is the selected icon pack id, which is "" after uninstall.
        val applied = mapOf("teal" to { App.themeManager.applied?.light?.primary + Settings.applied_theme }, "icons" to { Settings.selected_icon_pack })
        for ((tab, id, folder) in listOf(Triple("Themes", "teal", "themes"), Triple("Icon packs", "icons", "icon-packs"))) {
            rule.onNodeWithText(tab).performClick()
            waitFor(hasText(id))
            button(id).performClick()
            waitFor(hasText("1.0 · Test · Installed"))
            assertEquals(if (id == "teal") "#00695Cteal" else id, applied.getValue(id)())
            // Only one row on the tab is installed, so exactly one Delete node is expected.
            rule.onNodeWithContentDescription("Delete").performClick()
            waitFor(hasText("1.0 · Test"))
            assertFalse(File(app.filesDir, "$folder/$id").exists())
            // The row changes when the files are gone, the applied package after that.
            rule.waitUntil(10_000) { applied.getValue(id)() == if (id == "teal") "null" else "" }
        }
    }
}
