/*
 * Turns an LSP definition result into clickable findings: collectDefinitions reads each Location
 * or LocationLink, resolves its file, builds a code snippet for its range and stores the list in
 * the editor state. Clicking an item launches a jump on the given scope.
 */
package com.rk.lsp

import android.content.Context
import android.net.Uri

import com.rk.activities.main.MainViewModel
import com.rk.file.FileObject
import com.rk.file.toFileObject
import com.rk.file.toFileWrapper
import com.rk.search.CodeItem
import com.rk.search.SnippetBuilder
import com.rk.tabs.editor.CodeEditorState
import com.rk.tabs.editor.EditorTab

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.eclipse.lsp4j.Location
import org.eclipse.lsp4j.LocationLink
import org.eclipse.lsp4j.jsonrpc.messages.Either

class GoToDefinitionSnippets(
    private val context : Context,
    private val editorState: CodeEditorState,
    private val definitions: List<Any>,
    private val eitherDefinitions: Either<List<Location>, List<LocationLink>>,
    private val viewModel: MainViewModel,
    private val scope : CoroutineScope,
    private val editorTab: EditorTab
) {

    suspend fun collectDefinitions() {
        val snippetBuilder = SnippetBuilder(context)
        // Makes one item per entry of definitions, but each index reads from eitherDefinitions, so
        // that list must be at least as long.
        val items = List(definitions.size) { index ->
            val range = if (eitherDefinitions.isLeft) eitherDefinitions.left[index].range else eitherDefinitions.right[index].targetSelectionRange
            var fileUri = (if (eitherDefinitions.isLeft) eitherDefinitions.left[index].uri else eitherDefinitions.right[index].targetUri)!!
            // The raw URI string goes through fixHomeLocation before parsing, so both branches
            // below see the adjusted form.
            fileUri = fixHomeLocation(context, fileUri)
            val uri = Uri.parse(fileUri)

            val targetFile: FileObject =
                if (uri.scheme == null) { // a plain path without a scheme is opened as a local file
                    File(fileUri).toFileWrapper()
                } else {
                    uri.toFileObject(true)
                }

            CodeItem(
            snippet = snippetBuilder.generateLspSnippet(
                vm = viewModel,
                file = targetFile,
                range = range!!
            ),
            file = targetFile,
            charStart = range.start.character,
            lineStart = range.start.line,
            ) {
                // The jump runs later in scope when the item is clicked, not while the list is
                // being collected.
                scope.launch { GoToDefinitionJump(viewModel, targetFile, editorTab, range).jump() }
            }
        }
        editorState.setFindingsItems(items)
    }
}
