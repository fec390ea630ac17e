/*
 * Draws one selectable tier row: a check box showing whether the tier is selected, the tier's
 * name, and its price at the row's end. Tapping anywhere on the row reports the row's tier to
 * onClick. The row changes only when the caller passes new state.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.textStyle
import ru.galnelio.core_utils.text.ktx.asString
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType
import ru.galnelio.feature_subscriptions_impl.ui.CheckBox

@Composable
fun ProMoreTypeOption(
    modifier: Modifier = Modifier,
    state: ProMoreTypeOptionState,
    onClick: (ProMoreType) -> Unit = ::ignoreType
) {
    Row(
        modifier = modifier
            .padding(horizontal = 1.dp, vertical = 1.dp)
            .noRippleClickable { onClick(state.type) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckBox(
            modifier = Modifier.size(22.dp),
            checked = state.isSelected
        )

        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            text = state.name.asString(),
            style = textStyle.copy(
                color = AppTheme.colors.text
            )
        )

        Text(
            text = state.price,
            modifier = Modifier,
            style = textStyle.copy(
                color = AppTheme.colors.text
            )
        )
    }
}

/**
 * Default callback that ignores the tier, so the row can be shown without a handler.
 */
private fun ignoreType(@Suppress("UNUSED_PARAMETER") type: ProMoreType) = Unit
