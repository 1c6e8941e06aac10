/*
 * Shows radio buttons for the system default and each tag in languages, and applies the pick
 * through AppCompatDelegate's per-app locales. The empty tag becomes an empty locale list, which
 * returns the app to the system language. current starts from the app's locale tags, so with no
 * per-app locale set it is empty and the default row is selected.
 */
package com.rk.settings.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.LocaleListCompat
import com.rk.components.compose.preferences.base.PreferenceGroup
import com.rk.components.compose.preferences.base.PreferenceItem
import com.rk.components.compose.preferences.base.PreferenceLayout
import com.rk.resources.R
import java.util.Locale

/** The languages the app ships strings for: only res/values, which is English. */
private val languages = listOf("en")

/** The system default (an empty tag) or one of the shipped languages, applied to the whole app. */
@Composable
fun LanguageScreen() {
    var current by remember { mutableStateOf(AppCompatDelegate.getApplicationLocales().toLanguageTags()) }
    PreferenceLayout(label = stringResource(R.string.lang)) {
        PreferenceGroup {
            (listOf("") + languages).forEach { tag ->
                val choose = {
                    current = tag
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
                }
                // Each language is named in itself; "en" displays as "English".
                val locale = Locale.forLanguageTag(tag)
                PreferenceItem(
                    label = if (tag.isEmpty()) stringResource(R.string.default_option) else locale.getDisplayName(locale),
                    onClick = choose,
                ) {
                    RadioButton(selected = tag == current, onClick = choose)
                }
            }
        }
    }
}
