// TEMPORARY: signatures only, so that the build compiles until issue 4 writes these classes. Delete with issue 4.
package com.rk.extension.manager

object StoreManager {
    fun clearInstall(id: String) {}
    fun setDownloadProgress(id: String, progress: Float) {}
}
class IconPackStoreEntry
object ExtensionRegistry {
    suspend fun fetchThemes(): List<ThemeStoreEntry> = emptyList()
    suspend fun fetchIconPacks(): List<IconPackStoreEntry> = emptyList()
}
