/*
 * Opens a definition target: jump passes the editor manager, target file, tab project root and
 * range to jumpToPosition.
 */
package com.rk.lsp

import com.rk.activities.main.MainViewModel
import com.rk.file.FileObject
import com.rk.tabs.editor.EditorTab

import org.eclipse.lsp4j.Range

class GoToDefinitionJump(
    private val viewModel: MainViewModel,
    private val targetFile : FileObject,
    private val editorTab: EditorTab,
    private val range : Range?
) {
    suspend fun jump() {
        // A null range throws here.
        jumpToPosition(viewModel.editorManager, targetFile, editorTab.projectRoot, range!!)
    }
}
