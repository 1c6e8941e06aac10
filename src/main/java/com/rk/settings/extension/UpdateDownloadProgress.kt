/*
 * Records an extension download's progress in StoreManager, keyed by id.
 */
package com.rk.settings.extension

import com.rk.extension.manager.StoreManager

fun updateDownloadProgress ( id : String , progress : Float ) {
    StoreManager.setDownloadProgress ( id , progress )
}
