/*
 * A toolbar icon with the back drawable; taps go straight to onClick with nothing added.
 */
package ru.galnelio.feature_subscriptions_impl.component

import androidx.compose.runtime.Composable
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.feature_subscriptions_impl.R

/**
 * The toolbar's back arrow.
 */
@Composable
fun BackButton(onClick: () -> Unit) {
    ToolbarIconItem(icon = R.drawable.ic_back, onClick = onClick)
}
