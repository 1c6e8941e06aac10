package com.rk.extension

import com.rk.extension.model.Package

/** What installing a package's zip gave: the installed package, or the error's message. */
sealed class InstallResult {
    class Success(val pkg: Package) : InstallResult()
    class Error(val message: String?) : InstallResult()
}
