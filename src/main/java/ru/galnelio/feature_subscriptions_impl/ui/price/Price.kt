/*
 * Lays out one price row from a PriceState plus a separate selected flag. It has no click handler,
 * so taps and selection belong to the caller. The name sits at the start, a weighted spacer pushes
 * the price to the end, and the badge appears only when the discount is not null.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.feature_subscriptions_impl.ui.CheckBox

/**
 * One selectable price: checkbox, period name, an optional discount badge and the price in
 * rubles, e.g. "299 ₽".
 */
@Composable
fun Price(
    modifier: Modifier,
    state: PriceState,
    selected: Boolean,
) {
    Row(modifier = modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.Top) {
        Row(
            modifier = Modifier.padding(vertical = 1.dp).weight(1f, true).padding(vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This modifier order gives a slot 25dp tall (1dp top plus 24dp), and the inner 1dp
            // padding leaves a 22dp circle, the same size the period rows use.
            CheckBox(Modifier.padding(top = 1.dp).size(24.dp).padding(1.dp), selected)
            Text(
                text = state.name,
                modifier = Modifier.padding(start = 12.dp),
                style = mediumTitle.copy(color = AppTheme.colors.textPrimary)
            )
            if (state.discountPercentage != null) {
                // U+2212 minus sign, so a discount of 15 reads as "−15%".
                DiscountBadge(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 6.dp),
                    text = "\u2212" + state.discountPercentage + "%"
                )
            }
            Spacer(Modifier.weight(1f, true))
            // No formatting happens here beyond toString and the appended space and ruble sign.
            Text(
                text = state.price.toString() + " \u20bd",
                style = mediumTitle.copy(color = AppTheme.colors.textColor)
            )
        }
    }
}
