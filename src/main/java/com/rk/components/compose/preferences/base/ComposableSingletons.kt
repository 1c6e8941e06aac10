/*
 * Holds composable lambdas as properties of nested singleton objects, so each is created once and
 * every reference gets the same instance. There are three shapes: no-argument lambdas that draw
 * nothing, no-argument lambdas that only call BottomSpacer, and RowScope-receiver lambdas that
 * draw nothing.
 */
package com.rk.components.compose.preferences.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared content lambdas used by the PreferenceLayout composables: empty slots and a bottom spacer.
object ComposableSingletons {
  object PreferenceLayoutKt {
    internal val preferenceLayoutFab: @Composable ()
    -> Unit = {}

    
    internal val preferenceLayoutBottomSpacer: @Composable ()
    -> Unit = { BottomSpacer() }

    /**
     * The RowScope receiver means this fits only a slot whose content type is RowScope.() -> Unit.
     */
    internal val preferenceLayoutActions: @Composable RowScope.()
    -> Unit = {}

    internal val lazyColumnFab: @Composable ()
    -> Unit = {}

    
    internal val lazyColumnBottomSpacer: @Composable ()
    -> Unit = { BottomSpacer() }

    internal val lazyColumnActions: @Composable RowScope.()
    -> Unit = {}

    /**
     * These numbered names repeat the empty, BottomSpacer and RowScope pattern of the named
     * properties above.
     */
    internal val lambda587293194: @Composable ()
    -> Unit = {}

    
    internal val lambda638093429: @Composable ()
    -> Unit = { BottomSpacer() }

    internal val lambda1465039976: @Composable RowScope.()
    -> Unit = {}

    internal val lambda1176056234: @Composable ()
    -> Unit = {}

    
    internal val lambda1594542882: @Composable ()
    -> Unit = { BottomSpacer() }

    internal val lambda1661880613: @Composable RowScope.()
    -> Unit = {}

    /**
     * All four remaining properties are empty no-argument lambdas.
     */
    internal val lambda306241469: @Composable ()
    -> Unit = {}

    internal val lambda2140301226: @Composable ()
    -> Unit = {}

    internal val lambda1072901283: @Composable ()
    -> Unit = {}

    internal val lambda1693175523: @Composable ()
    -> Unit = {}
  }
}
