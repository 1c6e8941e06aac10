package com.rk.utils

import com.rk.resources.Res
import java.io.File
import java.util.Date

/** The app's own log: one line for each error that the app reported, kept in its files. */
private fun logFile() = File(Res.application!!.filesDir, "app.log")

fun logError(e: Throwable?, message: String?) {
    val cause = e?.let { if (message == null) it.toString() else ": $it" } ?: ""
    logFile().appendText("${Date()} ${message ?: ""}$cause".replace('\n', ' ') + "\n")
}

fun readLogs(): List<String> = logFile().takeIf { it.exists() }?.readLines() ?: emptyList()
