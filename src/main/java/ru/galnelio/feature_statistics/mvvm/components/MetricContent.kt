/*
 * Draws one metric as a row holding the formatted total and an optional signed change, with a
 * title line in the secondary text color below it. How the total is rendered depends on the
 * state's value type: a plain number for Count or a clock-style string for Duration. The change's
 * text, color and presence all come from the Delta variant, so Delta.None draws nothing beside the
 * total.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.extentions.toFormattedString
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_statistics.mvvm.components.MetricState.Delta

import unnamed.themeColor

@Composable
internal fun MetricContent(modifier: Modifier, state: MetricState) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            // Count totals go through the formatter with a nine-digit limit. For Duration, the
            // total is read as seconds: 125 gives 125/60 = 2 and 125%60 = 5, so "02:05". Because
            // %02d only sets a minimum width, 6000 gives "100:00".
            val totalText = when (state.type) {
                MetricValueType.Count -> {
                    state.total.toFormattedString(maxDigits = 9)
                }
                MetricValueType.Duration -> {
                    // total is split into minutes and seconds
                    "%02d:%02d".format(state.total / 60, state.total % 60)
                }
            }

            Text(
                text = totalText,
                modifier = Modifier.alignByBaseline(),
                style = mediumTitle.copy(color = AppTheme.themeColor(),)
            )

            // The variant, not the sign of value, picks the prefix. Negative uses the Unicode
            // minus sign and prints value as given. Each color is built from the theme's negative
            // or positive value converted to ULong.
            val (visible, color, diffText) = when(val delta = state.delta) {
                Delta.None -> Triple(false, Color.Unspecified, "")
                is Delta.Negative -> Triple(true, Color(AppTheme.colors.getNegative().toULong()), "\u2212" + delta.value.toFormattedString(maxDigits = 7))
                is Delta.Positive -> Triple(true, Color(AppTheme.colors.getPositive().toULong()), "+" + delta.value.toFormattedString(maxDigits = 7))
            }

            // Delta.None leaves visible false, so neither the text nor its start padding is added
            // to the row.
            if (visible) {
                Text(
                    modifier = Modifier.padding(start = 4.dp).alignByBaseline(),
                    text = diffText,
                    style = smallTitle.copy(color = color),
                )
            }
        }
        Text(
            text = state.title.resolveString(),
            style = smallTitle.copy(color = AppTheme.colors.textSecondary),
        )
    }
}
