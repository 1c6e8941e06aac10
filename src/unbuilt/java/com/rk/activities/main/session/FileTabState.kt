/*
 * Records a file tab's file and optional project and scope roots so the tab can be rebuilt later.
 */
package com.rk.activities.main.session

import com.rk.activities.main.MainActivity
import com.rk.file.FileObject
import com.rk.tabs.base.Tab
import com.rk.tabs.base.TabRegistry

data class FileTabState(
    val fileObject: FileObject,
    val projectRoot: FileObject?,
    val scopeRoot: FileObject?
) : TabState {
    /**
     * Throws if MainActivity.instance is null; the fixed false and null arguments are passed
     * through to TabRegistry.getTab.
     */
    override suspend fun toTab(): Tab {
        return TabRegistry.getTab(
            fileObject,
            projectRoot,
            scopeRoot,
            MainActivity.instance!!.viewModel,
            false,
            null,
        )
    }
}
