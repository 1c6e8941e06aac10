/*
 * Provides an editable, reorderable list page for commands stored as one comma-separated string of
 * ids. CommandListPage holds the ids in a state list and renders each one through
 * DraggableCommand. It writes the joined string back through save after every move, delete or add.
 * Rows report drags as a signed count of places, which the page applies to the list. A bottom
 * sheet offers the commands not yet in the list.
 */
package com.rk.settings.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.resources.R
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.outlined.DragHandle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.rk.commands.Command
import com.rk.commands.LabelComparator
import com.rk.components.BottomSheetContent
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayoutLazyColumn

@Composable
fun DraggableCommandDeleteIcon() {
    Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete))
}

/** A command of an edited list: long-press and drag the row up or down to move it; the icon deletes it. */
@Composable
fun DraggableCommand(command: Command, onMove: (Int) -> Unit, onDelete: () -> Unit) {
    // Starts at 1, not 0, so a drag before the first measurement divides by a nonzero height.
    var height by remember { mutableIntStateOf(1) }
    var dragged by remember { mutableFloatStateOf(0f) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { height = it.height }
            .pointerInput(Unit) {
                // Because it is keyed by Unit, this block is installed once and keeps the onMove
                // it first saw. The page's onMove looks up the id's current index on each call,
                // which keeps that working.
                detectDragGesturesAfterLongPress(onDragStart = { dragged = 0f }) { _, amount ->
                    dragged += amount.y
                    // Truncates toward zero. With a 100 px row, dragging 250 px down gives 2
                    // places and leaves 50 px, while -130 px gives -1 and leaves -30 px, so the
                    // leftover carries into the next step.
                    val places = (dragged / height).toInt()
                    if (places != 0) {
                        dragged -= places * height
                        onMove(places)
                    }
                }
            }
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Outlined.DragHandle, contentDescription = null)
        Text(command.label, modifier = Modifier.weight(1f).padding(16.dp))
        IconButton(onClick = onDelete) { DraggableCommandDeleteIcon() }
    }
}

/**
 * The page of an ordered list of command ids kept as one comma-separated setting: [header] items
 * above the list, a button with [addButton] that picks a command to add.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommandListPage(
    label: String,
    initial: String,
    save: (String) -> Unit,
    addButton: @Composable RowScope.() -> Unit,
    header: LazyListScope.() -> Unit,
) {
    // Ids for which Command.forId returns null are dropped, which lets the forId(id)!! below hold.
    // remember keeps the list across recompositions, so a new initial value is not reread.
    val ids = remember { initial.split(",").filter { Command.forId(it) != null }.toMutableStateList() }
    var picking by remember { mutableStateOf(false) }
    PreferenceLayoutLazyColumn(
        label = label,
        fab = { ExtendedFloatingActionButton(onClick = { picking = true }, content = addButton) },
    ) {
        header()
        // Moves are clamped to the list ends. For [a, b, c], moving a by +5 targets index 2,
        // removeAt leaves [b, c], and adding at 2 gives [b, c, a]. The target is computed from the
        // size before removal, and it is still a valid insert index afterwards.
        items(ids, key = { it }) { id ->
            DraggableCommand(
                command = Command.forId(id)!!,
                onMove = { places ->
                    val from = ids.indexOf(id)
                    ids.add((from + places).coerceIn(0, ids.size - 1), ids.removeAt(from))
                    save(ids.joinToString(","))
                },
                onDelete = {
                    ids.remove(id)
                    save(ids.joinToString(","))
                },
            )
        }
    }
    if (picking) {
        ModalBottomSheet(onDismissRequest = { picking = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            BottomSheetContent(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                title = { Text(stringResource(R.string.add_command)) },
                buttons = { TextButton(onClick = { picking = false }) { Text(stringResource(R.string.cancel)) } },
                content = {
                    Column {
                        // Only commands absent from the list are offered, so adding from the sheet
                        // cannot create a duplicate id. Choosing one appends it, saves and closes
                        // the sheet.
                        Command.all.filter { it.id !in ids }.sortedWith(LabelComparator()).forEach {
                            PreferenceItem(label = it.label, onClick = {
                                ids.add(it.id)
                                save(ids.joinToString(","))
                                picking = false
                            })
                        }
                    }
                },
            )
        }
    }
}
