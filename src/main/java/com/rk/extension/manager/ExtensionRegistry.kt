package com.rk.extension.manager

import com.rk.extension.model.packageJson
import com.rk.settings.Settings
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy

/**
 * The store at Settings.store_url: its lists at `<kind>` (extensions, themes, icon-packs) and each
 * package's zip at `<kind>/<id>.zip`.
 */
object ExtensionRegistry {
    private fun url(path: String) = URL(Settings.store_url.trimEnd('/') + "/" + path)

    private suspend fun <T> fetch(path: String, strategy: DeserializationStrategy<T>) = withContext(Dispatchers.IO) {
        packageJson.decodeFromString(strategy, url(path).readText())
    }

    suspend fun fetchExtensions() = fetch("extensions", ExtensionsResponse.serializer()).extensions

    suspend fun fetchThemes() = fetch("themes", ThemesResponse.serializer()).themes

    suspend fun fetchIconPacks() = fetch("icon-packs", IconPacksResponse.serializer()).iconPacks

    /** Downloads a package's zip into [file], giving [onProgress] the share done at each new percent. */
    suspend fun download(kind: String, id: String, file: File, onProgress: (Float) -> Unit) = withContext(Dispatchers.IO) {
        val connection = url("$kind/$id.zip").openConnection()
        val total = connection.contentLengthLong.toFloat()
        connection.getInputStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var done = 0L
                var percent = -1
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    if ((done * 100 / total).toInt() != percent) {
                        percent = (done * 100 / total).toInt()
                        onProgress(done / total)
                    }
                }
            }
        }
    }
}
