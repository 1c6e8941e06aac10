package com.rk.resources

import android.app.Application

object Res {
    /** Set by the Application at start; code that runs before then sees null. */
    var application: Application? = null
}
