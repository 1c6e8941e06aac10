/*
 * Theme download progress is likewise stored in StoreManager under the id.
 */
package com.rk.settings.extension

import com.rk.extension.manager.StoreManager

fun setThemeDownloadProgress(id: String, progress: Float) {
    StoreManager.setDownloadProgress(id, progress)
}
