package com.rk.lsp

import kotlinx.serialization.Serializable

/**
 * Saved LSP configuration
 */
@Serializable
data class SavedLspConfig(
    val type: String,
    val supportedExtensions: List<String>,
    val host: String = "localhost",
    val port: Int = 0,
    val command: String = "",
    val id: String = "",
)
