/*
 * Draws one row of the period list from a ProMorePeriodOptionState: a checkbox showing isSelected,
 * the period name, an optional discount chip and the price pinned to the end. The row holds no
 * state. A tap anywhere in it reports the period, and the check mark changes only when the caller
 * passes a state with a new isSelected.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod
import ru.galnelio.feature_subscriptions_impl.ui.CheckBox

@Composable
fun renderPeriodOption(
    modifier: Modifier,
    period: ProMorePeriodOptionState,
    onSelected: (ProMorePeriod) -> Unit
) {
    // The caller's modifier comes first, so its padding and the extra 1dp both lie outside the
    // click area, and only the content inside them is clickable.
    Row(
        modifier = modifier
            .padding(horizontal = 1.dp, vertical = 1.dp)
            .noRippleClickable {
                // The enum is reported, not the state, and a tap on the period that is already
                // selected still calls onSelected.
                onSelected(period.period)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 22dp size bounds the CheckBox, which otherwise fills all the space available to it.
        CheckBox(
            modifier = Modifier.size(22.dp),
            checked = period.isSelected
        )
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = period.name.resolveString(),
            style = mediumTitle.copy(
                color = AppTheme.colors.textPrimary
            )
        )
        // Null hides the discount chip. The string is shown verbatim, so it must arrive already
        // formatted.
        if (period.discountPercent != null) {
            // Background and clip use the same shape, so the gradient and the clipped text share
            // the 6dp corners.
            val chipShape = RoundedCornerShape(6.dp)

            // Modifier order matters: the 6dp start padding lies outside the gradient and the
            // final 4dp padding inside it.
            Text(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .background(
                        Brush.linearGradient(listOf(colorResource(id = R.color.dark_red_violet), colorResource(id = R.color.dark_orange))),
                        chipShape
                    )
                    .clip(chipShape)
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                text = period.discountPercent,
                style = TextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 12.sp,
                    lineHeight = 10.sp
                )
            )
        }
        // Takes all leftover width so the price stays pinned to the row's end whatever the name's
        // length.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // The price string is drawn as given. Unlike Price, no currency sign is added here.
        Text(
            text = period.price,
            style = mediumTitle.copy(
                color = AppTheme.colors.textPrimary
            )
        )
    }
}
