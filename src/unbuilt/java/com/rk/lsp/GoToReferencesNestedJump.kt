/*
 * Jumps to a nested reference through jumpToPosition, using the editor manager, tab project root,
 * target file and range.
 */
package com.rk.lsp

import com.rk.activities.main.MainViewModel
import com.rk.file.FileObject
import com.rk.tabs.editor.EditorTab

import org.eclipse.lsp4j.Range

class GoToReferencesNestedJump(
    private val viewModel: MainViewModel,
    private val targetFile: FileObject,
    private val editorTab: EditorTab,
    private val range: Range
) {
    suspend fun jump() {
        // The range is non-null here, so no assertion is applied.
        jumpToPosition(viewModel.editorManager, targetFile, editorTab.projectRoot, range)
    }
}
