package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import com.rk.utils.errorDialog

/**
 * errorMsg goes to errorDialog as is, even when it is null.
 */
fun showInstallErrorDialog ( activity : AppCompatActivity , errorMsg : String? ) {
    // The title is left at its default value
    errorDialog ( activity , msg = errorMsg )
}
