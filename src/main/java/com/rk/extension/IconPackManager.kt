package com.rk.extension

import android.content.Context
import com.rk.settings.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The installed icon packs; the selected one is Settings.selected_icon_pack. */
class IconPackManager(context: Context) : PackageFolder(context, "icon-packs") {
    suspend fun uninstallIconPack(id: String) = withContext(Dispatchers.IO) {
        uninstall(id)
        if (Settings.selected_icon_pack == id) Settings.selected_icon_pack = ""
    }
}
