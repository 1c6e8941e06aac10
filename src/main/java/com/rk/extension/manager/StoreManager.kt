package com.rk.extension.manager

import androidx.compose.runtime.mutableStateMapOf

/** The store downloads in progress, by package id, that the rows show. */
object StoreManager {
    val downloadProgress = mutableStateMapOf<String, Float>()

    fun setDownloadProgress(id: String, progress: Float) {
        downloadProgress[id] = progress
    }

    fun clearInstall(id: String) {
        downloadProgress.remove(id)
    }
}
