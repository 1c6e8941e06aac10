package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import com.rk.utils.errorDialog

/**
 * Does the same as showInstallErrorDialog and forwards errorMsg unchanged.
 */
fun showInstallErrorDialog2 ( activity : AppCompatActivity , errorMsg : String? ) {
    // The title is left at its default value
    errorDialog ( activity , msg = errorMsg )
}
