package com.rk.extension

import com.rk.extension.model.Package

/** An extension that the page lists: an installed one, or one of the store's. */
open class Extension(val pkg: Package) {
    val id get() = pkg.id
}

/** An installed extension whose version in the store ([update], the newest) differs. */
class UpdatableExtension(pkg: Package, val update: Package) : Extension(pkg)
