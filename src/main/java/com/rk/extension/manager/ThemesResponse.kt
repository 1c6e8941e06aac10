/*
 * Serializable wrapper whose only field, themes, holds a list of ThemeStoreEntry records.
 */
package com.rk.extension.manager

import kotlinx.serialization.Serializable

@Serializable
data class ThemesResponse(
    val themes: List<ThemeStoreEntry>
)
