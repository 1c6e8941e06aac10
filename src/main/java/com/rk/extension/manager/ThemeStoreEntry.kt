/*
 * Serializable theme record holding two string ids and its manifest as an untyped JSON object.
 */
package com.rk.extension.manager

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ThemeStoreEntry(
    val id: String,
    val userId: String,
    val manifest: JsonObject
)
