/*
 * Fetches theme entries from the registry and publishes them into Compose state on the main
 * thread.
 */
package com.rk.settings.extension

import androidx.compose.runtime.MutableState
import com.rk.extension.manager.ExtensionRegistry
import com.rk.extension.manager.ThemeStoreEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadThemes(storeThemes: MutableState<List<ThemeStoreEntry>>) {
    // On failure the existing theme list stays as it was.
    runCatching {
        val themes = ExtensionRegistry.fetchThemes()
        withContext(Dispatchers.Main) {
            storeThemes.value = themes
        }
    }
}
