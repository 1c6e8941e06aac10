/*
 * Runs local extension indexing, swallowing any failure, so the caller's indexing flag always gets
 * cleared.
 */
package com.rk.settings.extension

import androidx.compose.runtime.MutableState
import com.rk.App

internal suspend fun indexLocalExtensions(isIndexing: MutableState<Boolean>) {
    runCatching {
        App.extensionManager.indexLocalExtensions()
    }
    isIndexing.value = false
}
