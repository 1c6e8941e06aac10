// TEMPORARY: signatures only, so that the build compiles until issue 4 writes these classes. Delete with issue 4.
package com.rk.extension.model

class Package(val id: String)
