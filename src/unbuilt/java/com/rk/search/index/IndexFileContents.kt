/*
 * Reads a stream line by line and appends CodeLine rows to the caller's list, each holding the
 * path, zero-based line number and start column. The list is written to the dao and cleared once
 * it passes BATCH_SIZE, so any leftover rows remain for the caller.
 */
package com.rk.search.index

import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

private const val MAX_LINE_CHUNK = 1000000
private const val BATCH_SIZE = 5000

private suspend fun InputStream.indexFileContents(charset: Charset?, codeLineResults: MutableList<CodeLine>, path: String, codeLineDao: CodeLineDao) {
    // A null charset throws here.
    InputStreamReader(this, charset!!).buffered(DEFAULT_BUFFER_SIZE).use { reader ->
        var currentLineIndex = 0
        reader.lineSequence().forEach { lineText ->
            currentCoroutineContext().ensureActive()
            // Very long lines are stored as several chunks; results are flushed to the dao in batches
            lineText.chunked(MAX_LINE_CHUNK).forEachIndexed { chunkIndex, chunkText ->
                val startColumn = chunkIndex * MAX_LINE_CHUNK
                codeLineResults.add(CodeLine(text = chunkText, path = path, lineNumber = currentLineIndex, column = startColumn))
                if (codeLineResults.size > BATCH_SIZE) {
                    codeLineDao.insertAll(codeLineResults)
                    codeLineResults.clear()
                }
            }
            currentLineIndex++
        }
    }
}
