/*
 * Commits an index update inside one Room transaction: it deletes code lines and file metadata for
 * previously indexed paths missing from pathsToKeep, then inserts the new rows. Cancellation is
 * checked before the transaction starts, and any exception is logged and rethrown.
 */
package com.rk.search.index

import androidx.room.withTransaction
import com.rk.utils.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

private suspend fun CoroutineScope.finalizeIndex(database: IndexDatabase, indexedFiles: Map<String, FileMeta>, pathsToKeep: Set<String>, codeLineDao: CodeLineDao, fileMetaDao: FileMetaDao, newCodeLines: List<CodeLine>, newFileMetas: List<FileMeta>) {
    try {
        currentCoroutineContext().ensureActive()
        database.withTransaction {
            // Example: indexed paths {a, b, c} minus kept {a, c} deletes only b.
            val pathsToDelete = indexedFiles.keys - pathsToKeep
            pathsToDelete.forEach { path ->
                codeLineDao.deleteByPath(path)
                fileMetaDao.deleteByPath(path)
            }
            if (newCodeLines.isNotEmpty()) codeLineDao.insertAll(newCodeLines)
            if (newFileMetas.isNotEmpty()) fileMetaDao.insertAll(newFileMetas)
        }
    } catch (e: Exception) {
        logError(e, "Error finalizing index")
        throw e
    }
}
