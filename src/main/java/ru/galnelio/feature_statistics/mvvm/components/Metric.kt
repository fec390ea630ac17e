/*
 * Renders one statistic as a large formatted value, an optional signed delta beside it, and a
 * secondary-coloured title underneath. Metric reads the delta from its state and passes it to
 * getStatus, which returns whether to show the counter, its colour and its text.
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
import ru.galnelio.core_theme.largeTextStyle
import ru.galnelio.core_theme.smallTextStyle
import ru.galnelio.core_utils.text.ktx.asString

@Composable
fun Metric(
    modifier: Modifier = Modifier,
    state: MetricState
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts in the Row use alignByBaseline, so the smaller delta text shares the large
        // value's baseline rather than its top edge.
        Text(
            text = state.value.toFormattedString(maxDigits = 9),
            style = largeTextStyle.copy(color = AppTheme.colors.primaryText),
            modifier = Modifier.alignByBaseline()
        )

        // For Delta.None the counter is hidden, so the Unspecified colour and empty text are never
        // drawn.
        val (isDeltaCounterVisible, textColor, counterText) = getStatus(state.delta)
        if (isDeltaCounterVisible) {
            Text(
                text = counterText,
                style = smallTextStyle.copy(color = textColor),
                modifier = Modifier.padding(start = 4.dp).alignByBaseline()
            )
        }
    }
    Text(
        text = state.title.asString(),
        style = smallTextStyle.copy(color = AppTheme.colors.secondaryText)
    )
}

@Composable
private fun getStatus(delta: MetricState.Delta): Triple<Boolean, Color, String> {
    return when (delta) {
        MetricState.Delta.None ->
            Triple(false, Color.Unspecified, "")
        is MetricState.Delta.Positive ->
            Triple(true, AppTheme.colors.positive, "+${delta.value.toFormattedString(maxDigits = 7)}")
        is MetricState.Delta.Negative ->
            Triple(true, AppTheme.colors.negative, "\u2212${delta.value.toFormattedString(maxDigits = 7)}")
    }
}
