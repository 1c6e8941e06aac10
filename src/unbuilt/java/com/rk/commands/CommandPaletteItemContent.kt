/*
 * Renders one row of a lazy command list by looking up the command at the index and handing it to
 * CommandItem with the shared search, sub-page and placeholder state.
 */
package com.rk.commands

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CommandPaletteItemContent(
  private val items: List<Command>,
  private val lastUsedCommand: Command?,
  private val onDismissRequest: () -> Unit,
  private val isSubpage: Boolean,
  private val searchQuery: MutableState<String>,
  private val childCommands: MutableState<List<Command>?>,
  private val placeholderOverride: MutableState<String?>,
) {
  /**
   * The index must be valid for items, or items[index] throws.
   */
  @Composable
  fun invoke(scope: LazyItemScope, index: Int) {
    val command = items[index]

    // animateItem is an extension on LazyItemScope, so the modifier is built inside with(scope);
    // it animates the row when the list changes.
    Box(modifier = with(scope) { Modifier.animateItem() }, contentAlignment = Alignment.TopStart) {
      CommandItem(
        command = command,
        isLastCommand = command == lastUsedCommand,
        searchQuery = searchQuery.value,
        onDismissRequest = onDismissRequest,
        // Opens a sub page: shows the child commands with their placeholder and clears the query.
        currentPlaceHolder = remember {
          { newPlaceHolder: String?, newChildCommands: List<Command> ->
            childCommands.value = newChildCommands
            placeholderOverride.value = newPlaceHolder
            // Clearing the query after the lists are swapped means the sub page opens unfiltered.
            searchQuery.value = ""
          }
        },
        isSubpage = isSubpage,
      )
    }
  }
}
