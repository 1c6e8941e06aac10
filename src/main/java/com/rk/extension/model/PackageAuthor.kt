/*
 * Serializable author record with a shared fallback for authors that are not known.
 */
package com.rk.extension.model

import kotlinx.serialization.Serializable

@Serializable
data class PackageAuthor(
    val displayName: String, val github: String? = null
){
    /**
     * The string form shows only displayName and never includes github.
     */
    override fun toString(): String {
        return displayName
    }
    companion object{
        val UNKNOWN = PackageAuthor(displayName = "Unknown")
    }
}
