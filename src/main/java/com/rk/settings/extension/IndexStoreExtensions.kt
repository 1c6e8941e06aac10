/*
 * Runs store extension indexing, swallowing any failure, so the caller's fetching flag always gets
 * cleared.
 */
package com.rk.settings.extension

import androidx.compose.runtime.MutableState
import com.rk.App

internal suspend fun indexStoreExtensions(isFetching: MutableState<Boolean>) {
    runCatching {
        App.extensionManager.indexStoreExtensions()
    }
    isFetching.value = false
}
