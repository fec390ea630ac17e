/*
 * Shows a loading placeholder for a two-row pricing list inside the shared content container. It
 * takes no state, so the caller decides when to swap it for the real prices.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainer
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceSkeleton

/**
 * Stands in for the pricing section while the prices load: two price placeholders with a divider.
 */
@Composable
fun PlusMorePricingSkeleton(modifier: Modifier) {
    PlusContentContainer(modifier = modifier.fillMaxWidth()) {
        PriceSkeleton(Modifier.padding(vertical = 4.dp))
        // The name bars begin 56dp in (20dp row padding, 24dp circle, 12dp gap), so the 55dp inset
        // starts the divider past the circles.
        HorizontalDivider(Modifier.padding(start = 55.dp), 1.dp, colorResource(R.color.plus_content_container_border))
        PriceSkeleton(Modifier.padding(vertical = 4.dp))
    }
}
