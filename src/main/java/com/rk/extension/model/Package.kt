package com.rk.extension.model

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** A package's manifest (manifest.json in its zip): an extension, a theme or an icon pack. */
@Serializable
data class Package(
    val id: String,
    val name: String,
    val version: String,
    val author: PackageAuthor = PackageAuthor.UNKNOWN,
    val dependencies: List<String> = emptyList(),
)

/** Reads manifests, theme files and the store's lists, leaving out fields they don't know. */
val packageJson = Json { ignoreUnknownKeys = true }

fun JsonObject.toPackage(): Package = packageJson.decodeFromJsonElement(Package.serializer(), this)

fun File.readPackage(): Package = packageJson.decodeFromString(Package.serializer(), readText())
