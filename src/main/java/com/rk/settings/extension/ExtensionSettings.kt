/*
 * Builds the extensions page from three lists: extensions from App.extensionManager, and theme and
 * icon-pack manifests from the store, each turned into a Package whose state is read from its own
 * folder's states map. One LaunchedEffect starts local and store indexing as child coroutines,
 * then loads themes and icon packs one after the other. Installs and updates of extensions go
 * through ExtensionDialogManager, so the warning and dependency dialogs come first. Uninstalls and
 * theme or icon-pack actions run directly in the screen's scope. The search query and the
 * installed-only filter apply to all three tabs through shown.
 */
package com.rk.settings.extension

import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rk.App
import com.rk.components.InfoBlock
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayoutLazyColumn
import com.rk.extension.Extension
import com.rk.extension.InstallState
import com.rk.extension.PackageFolder
import com.rk.extension.UpdatableExtension
import com.rk.extension.manager.IconPackStoreEntry
import com.rk.extension.manager.StoreManager
import com.rk.extension.manager.ThemeStoreEntry
import com.rk.extension.model.Package
import com.rk.extension.model.toPackage
import com.rk.resources.R
import kotlinx.coroutines.launch

/**
 * The extensions page: tabs of extensions, themes and icon packs, from the store and installed,
 * searched by name; with [extension], it opens with that extension's row in view.
 */
@Composable
fun ExtensionSettings(extension: Extension?) {
    val context = LocalContext.current
    // The screen must be hosted in an AppCompatActivity, since the cast throws otherwise.
    val activity = LocalActivity.current as AppCompatActivity
    val scope = rememberCoroutineScope()
    // Remembered so the pending dialog and its approval action survive recomposition; it launches
    // approved actions in this composition's scope.
    val dialogManager = remember { ExtensionDialogManager(scope) }
    val listState = rememberLazyListState()
    var tab by remember { mutableIntStateOf(0) }
    var searching by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    var installedOnly by remember { mutableStateOf(false) }
    // The holders themselves, not their values, are passed to the indexing functions so those can
    // update them. The extensions tab treats either one being true as still loading.
    val isIndexing = remember { mutableStateOf(true) }
    val isFetching = remember { mutableStateOf(true) }
    val themes = remember { mutableStateOf(emptyList<ThemeStoreEntry>()) }
    val iconPacks = remember { mutableStateOf(emptyList<IconPackStoreEntry>()) }
    var loadingPackages by remember { mutableStateOf(true) }
    // Runs once per entry into the screen. loadingPackages turns false only after both loadThemes
    // and loadIconPacks return, without waiting for the two indexing children.
    LaunchedEffect(Unit) {
        launch { indexLocalExtensions(isIndexing) }
        launch { indexStoreExtensions(isFetching) }
        loadThemes(themes)
        loadIconPacks(iconPacks)
        loadingPackages = false
    }
    // A cancelled picker delivers null and nothing happens. A chosen zip is installed from storage
    // in the screen's scope, and the result goes to handleInstallResult.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { handleInstallResult(installFromStorage(context, uri), activity) }
    }
    val showToast: (String) -> Unit = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }

    // A package passes when its name contains the query, ignoring case, and, with installedOnly
    // on, when folder marks it Installed. For example, the query "git" keeps "GitTools" but not
    // "Terminal".
    fun shown(pkg: Package, folder: PackageFolder) =
        pkg.name.contains(query, ignoreCase = true) && (!installedOnly || folder.states[pkg.id] == InstallState.Installed)
    // Recomputed on every recomposition, so each keystroke in the search field refilters the list.
    val extensions = App.extensionManager.extensions().filter { shown(it.pkg, App.extensionManager) }
    // Index in the filtered list, or -1 when no extension was requested or the filter hides it, in
    // which case no scroll happens.
    val row = extensions.indexOfFirst { it.id == extension?.id }
    // The rows follow the tabs and the info block.
    LaunchedEffect(row) { if (row >= 0) listState.scrollToItem(2 + row) }

    ExtensionDialogRenderer(dialogManager)
    PreferenceLayoutLazyColumn(
        label = stringResource(R.string.ext),
        state = listState,
        fab = {
            if (tab == 0) {
                // Only the extensions tab offers installing from a file; the picker is limited to
                // the application/zip MIME type.
                ExtendedFloatingActionButton(text = installFromStorageText, icon = addIcon, onClick = { picker.launch(arrayOf("application/zip")) })
            }
        },
        bottomSpacer = {},
        actions = {
            IconButton(onClick = { installedOnly = !installedOnly }, content = filterIcon)
            IconButton(onClick = { searching = !searching; query = "" }, content = if (searching) closeIcon else searchIcon)
        },
    ) {
        // The tab row is always the first item, which the scroll offset above counts on.
        item {
            PrimaryTabRow(selectedTabIndex = tab) {
                listOf(extensionsTabText, themesTabText, iconPacksTabText).forEachIndexed { i, text ->
                    Tab(selected = tab == i, onClick = { tab = i }, text = text)
                }
            }
        }
        // The search field is an extra item only while searching; toggling search also clears the
        // query.
        if (searching) item {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                singleLine = true,
                leadingIcon = searchBarIcon,
                placeholder = searchPlaceholderText,
                trailingIcon = { IconButton(onClick = { query = "" }, content = searchBarCloseIcon) },
            )
        }
        when (tab) {
            0 -> {
                item { InfoBlock(stringResource(R.string.info_ext), icon = infoIcon) }
                // packageItems shows rows as soon as the list is non-empty, even while either
                // indexing job is still running.
                packageItems(extensions, isIndexing.value || isFetching.value, noExtensionsItem) { ext ->
                    val state = App.extensionManager.states[ext.id] ?: InstallState.Idle
                    // For an update the version reads old → new, for example "1.0 → 1.2";
                    // otherwise it is just the package's version.
                    val version = (ext as? UpdatableExtension)?.let { "${ext.pkg.version} → ${it.update.version}" } ?: ext.pkg.version
                    PackageRow(ext.pkg, version, state) {
                        // Checked in order, so an installed extension that has a newer store
                        // version offers update rather than uninstall; anything not installed
                        // offers install.
                        val label = when {
                            ext is UpdatableExtension -> R.string.update
                            state == InstallState.Installed -> R.string.uninstall
                            else -> R.string.install
                        }
                        // The chosen label doubles as the action key. Update and install pass
                        // through dialogManager.confirm; uninstall runs at once and writes each
                        // state it reports into extensionManager.states.
                        TextButton(onClick = {
                            when (label) {
                                R.string.update -> dialogManager.confirm(ext) { runExtensionUpdateAction(ext, showToast, context, activity) }
                                R.string.uninstall -> scope.launch {
                                    runExtensionUninstallAction(ext, activity) { App.extensionManager.states[ext.id] = it }
                                }
                                else -> dialogManager.confirm(ext) { runExtensionInstallAction(ext, showToast, context, activity) }
                            }
                        }) { Text(stringResource(label)) }
                    }
                }
            }
            // Because loadingPackages covers both lists, this tab keeps its loading row while it
            // is empty until icon packs have loaded too.
            1 -> storeItems(themes.value.map { it.manifest.toPackage() }, App.themeManager, loadingPackages, noThemesItem, ::shown) { pkg, state ->
                PackageRow(pkg, pkg.version, state, paletteIcon) {
                    IconButton(
                        onClick = {
                            scope.launch {
                                // The row's state picks the action. An installed theme is
                                // uninstalled, with states reported into themeManager; any other
                                // state downloads it from the store with the theme progress and
                                // finish callbacks.
                                if (state == InstallState.Installed) uninstallThemePackage(pkg) { App.themeManager.states[pkg.id] = it }
                                else installStorePackage(context, activity, App.themeManager, pkg, ::setThemeDownloadProgress, ::finishThemeInstall)
                            }
                        },
                        content = if (state == InstallState.Installed) themeDeleteIcon else themeDownloadIcon,
                    )
                }
            }
            else -> storeItems(iconPacks.value.map { it.manifest.toPackage() }, App.iconPackManager, loadingPackages, noIconPacksItem, ::shown) { pkg, state ->
                PackageRow(pkg, pkg.version, state, widgetsIcon) {
                    IconButton(
                        onClick = {
                            scope.launch {
                                // Same as the themes tab, but against iconPackManager with the
                                // icon-pack progress and finish callbacks.
                                if (state == InstallState.Installed) uninstallIconPackPackage(pkg) { App.iconPackManager.states[pkg.id] = it }
                                else installStorePackage(context, activity, App.iconPackManager, pkg, ::setIconPackDownloadProgress, ::finishIconPackInstall)
                            }
                        },
                        content = if (state == InstallState.Installed) iconPackDeleteIcon else iconPackDownloadIcon,
                    )
                }
            }
        }
        // Added after every tab's rows.
        item(content = bottomSpacerItem)
    }
}

/** The rows of a tab's list: [loadingItem] while it loads with none yet, [empty] when it has none. */
private fun <T : Any> LazyListScope.packageItems(
    list: List<T>,
    loading: Boolean,
    empty: @Composable LazyItemScope.() -> Unit,
    row: @Composable (T) -> Unit,
) {
    // Order matters: a non-empty list wins over loading, so early results show while loading
    // continues, and the empty row appears only once loading is over.
    when {
        list.isNotEmpty() -> items(list) { row(it) }
        loading -> item(content = loadingItem)
        else -> item(content = empty)
    }
}

/** The store's themes or icon packs that the search shows, each with its state in [folder]. */
private fun LazyListScope.storeItems(
    packages: List<Package>,
    folder: PackageFolder,
    loading: Boolean,
    empty: @Composable LazyItemScope.() -> Unit,
    shown: (Package, PackageFolder) -> Boolean,
    row: @Composable (Package, InstallState) -> Unit,
) = packageItems(packages.filter { shown(it, folder) }, loading, empty) { row(it, folder.states[it.id] ?: InstallState.Idle) }

/** A package's row: its icon, name, version, author and state, and its action (a spinner while it installs). */
@Composable
private fun PackageRow(pkg: Package, version: String, state: InstallState, icon: @Composable () -> Unit = {}, action: @Composable () -> Unit) {
    PreferenceGroup {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon()
            // Null unless the package is installed, so listOfNotNull drops it. For example,
            // version 1.2, author dev and installed give "1.2 · dev · Installed".
            val installed = stringResource(R.string.installed).takeIf { state == InstallState.Installed }
            PreferenceItem(
                label = pkg.name,
                modifier = Modifier.weight(1f),
                description = listOfNotNull(version, pkg.author.toString(), installed).joinToString(" · "),
            ) {
                // While the package is installing, the action is replaced by a progress ring fed
                // from StoreManager.downloadProgress, which reads 0 until a value for this id
                // exists.
                if (state == InstallState.Installing) {
                    CircularProgressIndicator(progress = { StoreManager.downloadProgress[pkg.id] ?: 0f })
                } else {
                    action()
                }
            }
        }
    }
}
