/*
 * Serializable wrapper for an object whose themes field holds a list of ThemeEntry items.
 */
package com.rk.extension.manager

import com.rk.theme.ThemeEntry
import kotlinx.serialization.Serializable

@Serializable
data class ThemeListResponse(val themes: List<ThemeEntry>)
