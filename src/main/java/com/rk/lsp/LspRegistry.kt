package com.rk.lsp

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.rk.resources.R
import com.rk.resources.Res
import java.io.File
import kotlin.concurrent.thread

/** The language servers the app knows, each installed from npm and spoken to over stdio. */
object LspRegistry {
    /** Where `npm install --prefix` put the servers: their commands are in its node_modules/.bin. */
    var npmPrefix = File(Res.application!!.filesDir, "lsp")

    private val servers = listOf(
        // A log level past 4 makes the server say on stderr that it falls back to info, the first line of its log.
        LspServerDefinition("typescript", "TypeScript", listOf("ts", "tsx", "js", "jsx"), listOf("typescript-language-server", "--stdio", "--log-level", "5")),
        LspServerDefinition("bash", "Bash", listOf("sh", "bash"), listOf("bash-language-server", "start")),
        LspServerDefinition("html", "HTML", listOf("html", "htm"), listOf("vscode-html-language-server", "--stdio")),
        LspServerDefinition("css", "CSS", listOf("css", "scss", "less"), listOf("vscode-css-language-server", "--stdio")),
        LspServerDefinition("json", "JSON", listOf("json"), listOf("vscode-json-language-server", "--stdio")),
    )

    fun getForId(id: String) = servers.find { it.id == id }
}

/** A language server: the files it serves and the command that starts it; [start] runs an instance. */
class LspServerDefinition(val id: String, val name: String, val extensions: List<String>, val command: List<String>) {
    val instances = mutableStateListOf<LspInstance>()

    fun start() = LspInstance("${instances.size + 1}", this).also { instances += it; it.start() }
}

/** A running process of a server: its status, and as its log the status changes and the lines it writes to stderr. */
class LspInstance(val id: String, private val server: LspServerDefinition) {
    var status by mutableStateOf(R.string.status_not_running)
        private set
    val logs = mutableStateListOf<String>()
    private var process: Process? = null

    private fun report(status: Int) {
        this.status = status
        logs += Res.application!!.getString(status)
    }

    fun start() {
        report(R.string.status_starting)
        val bin = File(LspRegistry.npmPrefix, "node_modules/.bin/" + server.command[0]).path
        val process = runCatching { ProcessBuilder(listOf(bin) + server.command.drop(1)).start() }
            .onFailure { logs += it.toString(); report(R.string.status_crashed) }
            .getOrNull() ?: return
        this.process = process
        report(R.string.status_running)
        thread(isDaemon = true) {
            // stop() closes the stream, which may end a read with an IOException: the process has ended all the same.
            runCatching { process.errorStream.bufferedReader().forEachLine { logs += it } }
            process.waitFor()
            report(if (status == R.string.status_stopping) R.string.status_not_running else R.string.status_crashed)
        }
    }

    fun stop() {
        report(R.string.status_stopping)
        process?.destroy()
    }
}
