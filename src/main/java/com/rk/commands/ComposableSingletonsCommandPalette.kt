/*
 * Holds one shared composable lambda that draws a horizontal divider inside lazy list items.
 */
package com.rk.commands

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

object ComposableSingletonsCommandPalette {
  internal val divider: @Composable (LazyItemScope.() -> Unit) = {
    HorizontalDivider()
  }
}
