// TEMPORARY: signatures only, so that the build compiles until issue 4 writes these classes. Delete with issue 4.
package com.rk.extension

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

open class Extension(val id: String)
class UpdatableExtension(id: String) : Extension(id)
sealed class InstallState { object Idle : InstallState(); object Installed : InstallState() }
class InstallResult
class ExtensionManager(context: Context) {
    fun getExtension(id: String): Extension? = null
    suspend fun indexLocalExtensions() {}
    suspend fun indexStoreExtensions() {}
    suspend fun uninstallExtension(id: String): Result<Unit> = Result.success(Unit)
}
val extensionManager get() = com.rk.App.extensionManager
class ThemeManager(context: Context) { suspend fun uninstallTheme(id: String) {} }
class IconPackManager(context: Context) { suspend fun uninstallIconPack(id: String) {} }
