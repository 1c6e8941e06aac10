package com.rk.extension.manager

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The store's lists of icon packs and extensions, shaped as [ThemesResponse]. */
@Serializable
data class IconPackStoreEntry(val id: String, val userId: String, val manifest: JsonObject)

@Serializable
data class IconPacksResponse(val iconPacks: List<IconPackStoreEntry>)

@Serializable
data class ExtensionStoreEntry(val id: String, val userId: String, val manifest: JsonObject)

@Serializable
data class ExtensionsResponse(val extensions: List<ExtensionStoreEntry>)
