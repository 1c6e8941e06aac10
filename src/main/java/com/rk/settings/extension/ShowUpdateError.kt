package com.rk.settings.extension

import androidx.appcompat.app.AppCompatActivity
import com.rk.utils.errorDialog

/**
 * Uses the same dialog as the install error helpers and passes errorMsg unchanged.
 */
fun showUpdateError ( activity : AppCompatActivity , errorMsg : String? ) {
    // The title is left at its default value
    errorDialog ( activity , msg = errorMsg )
}
