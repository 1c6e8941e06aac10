package com.rk.extension

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rk.extension.model.packageJson
import com.rk.settings.Settings
import com.rk.theme.ThemeFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The installed themes (each package holds its theme.json, a [ThemeFile]) and the applied one. */
class ThemeManager(context: Context) : PackageFolder(context, "themes") {
    /** The applied theme, whose palettes colour the settings; null for the default colours. */
    var applied by mutableStateOf(themeFile(Settings.applied_theme))
        private set

    private fun themeFile(id: String) = runCatching {
        packageJson.decodeFromString(ThemeFile.serializer(), File(dir, "$id/theme.json").readText())
    }.getOrNull()

    fun applyTheme(id: String) {
        Settings.applied_theme = id
        applied = themeFile(id)
    }

    suspend fun uninstallTheme(id: String) = withContext(Dispatchers.IO) {
        uninstall(id)
        if (Settings.applied_theme == id) applyTheme("")
    }
}
