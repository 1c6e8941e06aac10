package com.rk.extension

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import com.rk.extension.manager.ExtensionRegistry
import com.rk.extension.model.Package
import com.rk.extension.model.toPackage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The installed extensions and the store's, which the extensions page lists. */
class ExtensionManager(context: Context) : PackageFolder(context, "extensions") {
    private val local = mutableStateMapOf<String, Package>()
    private val store = mutableStateMapOf<String, Package>()

    /** The installed extensions and the store's; an installed one whose store version differs is an [UpdatableExtension]. */
    fun extensions(): List<Extension> = (local.keys + store.keys).map { id ->
        val installed = local[id]
        val latest = store[id]
        when {
            installed == null -> Extension(latest!!)
            latest != null && latest.version != installed.version -> UpdatableExtension(installed, latest)
            else -> Extension(installed)
        }
    }

    fun getExtension(id: String) = extensions().find { it.id == id }

    suspend fun indexLocalExtensions() = withContext(Dispatchers.IO) { installed().forEach { local[it.id] = it } }

    suspend fun indexStoreExtensions() = ExtensionRegistry.fetchExtensions().forEach { entry ->
        entry.manifest.toPackage().let { store[it.id] = it }
    }

    override fun install(zip: File) = super.install(zip).also { if (it is InstallResult.Success) local[it.pkg.id] = it.pkg }

    suspend fun uninstallExtension(id: String) = withContext(Dispatchers.IO) { uninstall(id).onSuccess { local.remove(id) } }
}
