/*
 * Lists the editor commands with their string labels. all is the fixed set, and forId looks one up
 * by its id.
 */
package com.rk.commands

import com.rk.resources.R
import com.rk.resources.Res

/** An editor command; extra keys, toolbar actions and keybindings name it by its id. */
class Command(val id: String, private val labelId: Int) {
    /**
     * Read fresh on every access. The !! throws while Res.application is null, so use it only
     * after App.onCreate has set it.
     */
    val label: String
        get() = Res.application!!.getString(labelId)

    companion object {
        val all = listOf(
            Command("save", R.string.save),
            Command("undo", R.string.undo),
            Command("redo", R.string.redo),
            Command("copy", R.string.copy),
            Command("cut", R.string.cut),
            Command("paste", R.string.paste),
            Command("select_all", R.string.select_all),
            Command("duplicate_line", R.string.duplicate_line),
            Command("toggle_word_wrap", R.string.toggle_word_wrap),
            Command("jump_to_line", R.string.jump_to_line),
            Command("command_palette", R.string.command_palette),
        )

        // Linear search; an unknown id gives null.
        fun forId(id: String): Command? = all.find { it.id == id }
    }
}
