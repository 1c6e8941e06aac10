/*
 * Fetches icon pack entries from the registry and publishes them into Compose state on the main
 * thread.
 */
package com.rk.settings.extension

import androidx.compose.runtime.MutableState
import com.rk.extension.manager.ExtensionRegistry
import com.rk.extension.manager.IconPackStoreEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadIconPacks(storeIconPacks: MutableState<List<IconPackStoreEntry>>) {
    // Any failure leaves the previous list unchanged.
    runCatching {
        val packs = ExtensionRegistry.fetchIconPacks()
        withContext(Dispatchers.Main) {
            storeIconPacks.value = packs
        }
    }
}
