package com.rk.extension

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import com.rk.extension.model.readPackage
import java.io.File
import java.util.zip.ZipFile

/**
 * The installed packages of one kind: each unpacked into the app's files under [kind] (the name of
 * the store's list too), in a folder named by its id that holds its manifest.json.
 */
open class PackageFolder(context: Context, val kind: String) {
    val dir = File(context.filesDir, kind)

    /** The rows' states by package id; the installed packages start Installed. */
    val states = mutableStateMapOf<String, InstallState>().apply {
        installed().forEach { put(it.id, InstallState.Installed) }
    }

    fun installed() = dir.listFiles().orEmpty().mapNotNull { runCatching { File(it, "manifest.json").readPackage() }.getOrNull() }

    /** Unpacks a package's zip, in place of an installed version of it; one install at a time, as they share .unpacked. */
    @Synchronized
    open fun install(zip: File): InstallResult = runCatching {
        val unpacked = File(dir, ".unpacked").apply { deleteRecursively() }
        ZipFile(zip).use { z ->
            z.entries().asSequence().filterNot { it.isDirectory }.forEach { entry ->
                val file = File(unpacked, entry.name)
                check(file.canonicalPath.startsWith(unpacked.canonicalPath + File.separator)) { "Bad zip entry ${entry.name}" }
                file.parentFile!!.mkdirs()
                z.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
        val pkg = File(unpacked, "manifest.json").readPackage()
        check(File(dir, pkg.id).canonicalFile.parentFile == dir.canonicalFile) { "Bad package id ${pkg.id}" }
        File(dir, pkg.id).deleteRecursively()
        check(unpacked.renameTo(File(dir, pkg.id)))
        states[pkg.id] = InstallState.Installed
        pkg
    }.onFailure { File(dir, ".unpacked").deleteRecursively() }.fold({ InstallResult.Success(it) }, { InstallResult.Error(it.message ?: it.toString()) })

    fun uninstall(id: String) = runCatching<Unit> {
        check(File(dir, id).deleteRecursively())
        states.remove(id)
    }
}
