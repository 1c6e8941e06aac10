/*
 * Closes out an extension install: clears its in-progress entry, then posts a download
 * notification marked completed.
 */
package com.rk.settings.extension

import android.content.Context
import com.rk.extension.manager.StoreManager

fun finishExtensionInstall ( id : String , success : Boolean , context : Context ,
                              name : String , errorMsg : String? ) {
    StoreManager.clearInstall ( id )
    if ( success ) {
        showDownloadNotification ( context , id , name , 1f , completed = true )
    } else {
        // Failure also ends the notification, at zero progress, carrying the error text.
        showDownloadNotification ( context , id , name , 0f , completed = true , errorMsg = errorMsg )
    }
}
