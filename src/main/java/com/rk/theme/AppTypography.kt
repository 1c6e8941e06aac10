package com.rk.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.rk.settings.Settings
import com.rk.xededitor.R
import java.io.File

/** The value that names the bundled font in a font setting; "" is the default font, else a font file's path. */
const val BUNDLED_FONT = "outfit_regular"

/** The app font in force; the app font page sets it with its setting. */
val appFont = mutableStateOf(Settings.app_font)

@Composable
fun appTypography(): Typography {
    val t = Typography()
    val family = when {
        appFont.value == BUNDLED_FONT -> FontFamily(Font(R.font.outfit_regular))
        File(appFont.value).isFile -> FontFamily(Font(File(appFont.value)))
        else -> return t
    }
    return Typography(
        displayLarge = t.displayLarge.copy(fontFamily = family),
        displayMedium = t.displayMedium.copy(fontFamily = family),
        displaySmall = t.displaySmall.copy(fontFamily = family),
        headlineLarge = t.headlineLarge.copy(fontFamily = family),
        headlineMedium = t.headlineMedium.copy(fontFamily = family),
        headlineSmall = t.headlineSmall.copy(fontFamily = family),
        titleLarge = t.titleLarge.copy(fontFamily = family),
        titleMedium = t.titleMedium.copy(fontFamily = family),
        titleSmall = t.titleSmall.copy(fontFamily = family),
        bodyLarge = t.bodyLarge.copy(fontFamily = family),
        bodyMedium = t.bodyMedium.copy(fontFamily = family),
        bodySmall = t.bodySmall.copy(fontFamily = family),
        labelLarge = t.labelLarge.copy(fontFamily = family),
        labelMedium = t.labelMedium.copy(fontFamily = family),
        labelSmall = t.labelSmall.copy(fontFamily = family),
    )
}
