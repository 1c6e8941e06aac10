/*
 * Holds ready-made composable lambdas for the extension settings screen: tab labels, action and
 * status icons, lazy-list rows for the loading and empty states, a bottom spacer, and the search
 * bar's pieces. Each value is a top-level val, so it is built once and the same lambda instance is
 * handed to whichever slot uses it. Plain lambdas fit slots such as labels and icons, while those
 * with a LazyItemScope receiver can only be passed as content for a lazy-list item. None of them
 * take state; all text comes from string resources, so it follows the device locale.
 */
package com.rk.settings.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.icons.XedIcons
import com.rk.icons.download
import com.rk.resources.R

internal val installFromStorageText: @Composable () -> Unit = {
    Text(
      text = stringResource(
        id = R.string.install_from_storage
      )
    )
  }

/**
 * A null content description makes the icon decorative, so accessibility services read only the
 * label of the control that holds it.
 */
internal val addIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Add,
      contentDescription = null
    )
  }

/**
 * Tab labels for the three sections; each reads its own string resource.
 */
internal val extensionsTabText: @Composable () -> Unit = {
    Text(
      text = stringResource(
        id = R.string.ext
      )
    )
  }

internal val themesTabText: @Composable () -> Unit = {
    Text(
      text = stringResource(
        id = R.string.themes
      )
    )
  }

internal val iconPacksTabText: @Composable () -> Unit = {
    Text(
      text = stringResource(
        id = R.string.icon_packs
      )
    )
  }

internal val infoIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Info,
      contentDescription = null
    )
  }

/**
 * The LazyItemScope receiver means this can only be passed as content for a lazy-list item.
 * spacedBy with CenterHorizontally centres the spinner and the text together as one group, with a
 * 16 dp gap between them.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
      Row(
        modifier = Modifier.fillMaxWidth().padding(
          top = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
      ) {
          // A fixed 24 dp size keeps the spinner close to the height of the text beside it.
          CircularProgressIndicator(
            modifier = Modifier.size(size = 24.dp)
          )
          Text(text = stringResource(id = R.string.loading))
        }
    }

/**
 * Empty-state row shown in place of the list. The themes and icon packs versions below use the
 * same layout and differ only in their string.
 */
internal val noExtensionsItem: @Composable LazyItemScope.() -> Unit = {
      PreferenceGroup {
          Text(
            text = stringResource(
              id = R.string.no_ext
            ),
            modifier = Modifier.padding(
              all = 16.dp
            )
          )
        }
    }

internal val noThemesItem: @Composable LazyItemScope.() -> Unit = {
      PreferenceGroup {
          Text(
            text = stringResource(
              id = R.string.no_themes
            ),
            modifier = Modifier.padding(
              all = 16.dp
            )
          )
        }
    }

internal val noIconPacksItem: @Composable LazyItemScope.() -> Unit = {
      PreferenceGroup {
          Text(
            text = stringResource(
              id = R.string.no_icon_packs
            ),
            modifier = Modifier.padding(
              all = 16.dp
            )
          )
        }
    }

/**
 * Adds 80 dp of empty scroll space after the last list item.
 */
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(height = 80.dp)) }

/**
 * Draws the same glyph as searchBarIcon, but the two are separate values, so changing one leaves
 * the other as it is.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Search,
      contentDescription = null
    )
  }

/**
 * Unlike the search icon, it carries the close string, so accessibility services announce it as an
 * action.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Close,
      contentDescription = stringResource(
        id = R.string.close
      )
    )
  }

/**
 * Padding is applied after size, so it sits inside the 48 dp box and the glyph draws in 48 − 2×8 =
 * 32 dp. It is tinted with the primary colour, while widgetsIcon uses secondary.
 */
internal val paletteIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(
        id = R.drawable.palette
      ),
      contentDescription = null,
      modifier = Modifier.size(
        size = 48.dp
      ).padding(
        all = 8.dp
      ),
      tint = MaterialTheme.colorScheme.primary
    )
  }

/**
 * Delete icons are announced by name, while the download icons next to them have no description.
 */
internal val themeDeleteIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Delete,
      contentDescription = stringResource(
        id = R.string.delete
      )
    )
  }

internal val themeDownloadIcon: @Composable () -> Unit = {
    Icon(
      imageVector = XedIcons.download,
      contentDescription = null
    )
  }

internal val widgetsIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(
        id = R.drawable.widgets
      ),
      contentDescription = null,
      modifier = Modifier.size(
        size = 48.dp
      ).padding(
        all = 8.dp
      ),
      tint = MaterialTheme.colorScheme.secondary
    )
  }

/**
 * Matches themeDeleteIcon, but as its own value it can change on its own.
 */
internal val iconPackDeleteIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.Delete,
      contentDescription = stringResource(
        id = R.string.delete
      )
    )
  }

internal val iconPackDownloadIcon: @Composable () -> Unit = {
    Icon(
      imageVector = XedIcons.download,
      contentDescription = null
    )
  }

internal val searchBarIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Search,
      contentDescription = null
    )
  }

/**
 * Loaded from a drawable resource rather than an image vector, so it uses painter instead of
 * imageVector.
 */
internal val filterIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(
        id = R.drawable.filter
      ),
      contentDescription = null
    )
  }

internal val searchBarCloseIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.Close,
      contentDescription = stringResource(
        id = R.string.close
      )
    )
  }

/**
 * Placeholder shown in the search field while it is empty.
 */
internal val searchPlaceholderText: @Composable () -> Unit = {
    Text(
      text = stringResource(
        id = R.string.search_extensions
      )
    )
  }
