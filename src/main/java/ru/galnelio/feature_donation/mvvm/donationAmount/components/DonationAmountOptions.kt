/*
 * Lays out a row of equal-width, rounded, tappable tiles, one per donation amount, each showing
 * the amount with the ruble sign and reporting that amount when tapped. Each tile is at least two
 * 10.dp margins plus one text line tall, and weighted spacers keep the label vertically centred
 * within that height.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.feature_donation.R

@Composable
fun DonationAmountOptions(
    modifier: Modifier = Modifier,
    options: List<Int>,
    onOptionSelected: (Int) -> Unit
) {
    // The style is read once so the minimum height and the label share one line height; changing
    // it changes both.
    val textStyle = mediumTitle

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
    ) {
        // Tiles follow list order. An empty list draws nothing, and duplicates give separate tiles
        // that report the same value, since the Int itself is passed, not its index.
        options.forEach { option ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppTheme.resolveColorScheme().secondaryBackground())
                    .noRippleClickable { onOptionSelected(option) },
                contentAlignment = Alignment.Center
            ) {
                // A style with a 24.dp line height gives a minimum of 20.dp + 24.dp = 44.dp.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .defaultMinSize(minHeight = (10.dp * 2) + textStyle.lineHeightInDp())
                        .animateContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.size(2.dp))
                    // This spacer and its twin below split any spare height evenly, centring the
                    // text, while the 2.dp spacers keep a small fixed gap at each edge.
                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = "$option ${stringResource(id = R.string.ruble_sign)}",
                        maxLines = 1,
                        style = textStyle.copy(color = AppTheme.resolveColorScheme().primaryText())
                    )

                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.size(2.dp))
                }
            }
        }
    }
}
