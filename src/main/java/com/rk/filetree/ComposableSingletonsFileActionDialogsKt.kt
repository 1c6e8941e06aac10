/*
 * Holds composable lambdas that show the localized close, cancel and delete labels through
 * stringResource, so the text follows the current locale. As vals of an object, each lambda is
 * built once and the same instance is reused wherever it is passed.
 */
package com.rk.filetree

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rk.resources.R

internal object `ComposableSingletons$FileActionDialogsKt` {

    val `lambda$_72746556`: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.close)
            )
        }

    /**
     * The RowScope receiver lets this label fill any slot typed RowScope.() -> Unit. The
     * receiverless variants, such as the one above, fit plain () -> Unit slots instead.
     */
    val `lambda$158270205`: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.close)
            )
        }

    val `lambda$_386602369`: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.cancel)
            )
        }

    val `lambda$_1296493085`: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.delete)
            )
        }

    val `lambda$1806919708`: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.delete)
            )
        }

    /**
     * This shows the same cancel text as the earlier RowScope lambda, but it is a separate
     * instance.
     */
    val `lambda$_1626213986`: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.cancel)
            )
        }
}
