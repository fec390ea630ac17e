/*
 * Builds the ProMore screen's sections: the back button, the type segments, the period list and
 * the benefit list. Each section sends taps upward only as a ProMoreType or a ProMorePeriod, so
 * selection lives in the option states passed in. The segment and list functions extend the
 * segmented-row and column scopes, so they must be called inside those scopes.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_subscriptions_impl.component.BackButton
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMorePeriodOptionState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.renderBenefitItem
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.renderPeriodOption
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreTypeOptionState

/**
 * Passes the callback straight to BackButton and adds nothing else.
 */
@Composable
internal fun ProMoreBackToolbar(onBackClicked: () -> Unit) {
    BackButton(onClick = onBackClicked)
}

/**
 * One segmented button per type; the selected one comes from the options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SingleChoiceSegmentedButtonRowScope.ProMoreTypeSegments(
    typeOptions: ImmutableList<ProMoreTypeOptionState>,
    onTypeClicked: (ProMoreType) -> Unit,
) {
    // itemShape rounds only the outer corners of the first and last index. With two types, the
    // left segment gets the start corners and the right one gets the end corners. The empty icon
    // lambda removes the default check mark.
    typeOptions.forEachIndexed { index, option ->
        SegmentedButton(
            selected = option.isSelected,
            onClick = { onTypeClicked(option.type) },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = typeOptions.size),
            icon = {},
            label = { Text(text = option.name.resolveString()) },
        )
    }
}

/**
 * The periods with their prices, dividers only between rows.
 */
@Composable
internal fun ColumnScope.ProMorePeriodSegments(
    periodOptions: ImmutableList<ProMorePeriodOptionState>,
    onPeriodClicked: (ProMorePeriod) -> Unit,
) {
    Spacer(Modifier.height(16.dp))
    periodOptions.forEachIndexed { index, option ->
        renderPeriodOption(Modifier.padding(horizontal = 20.dp), option, onPeriodClicked)
        // Dividers go only between rows: four periods give three dividers, and an empty list draws
        // just the two spacers.
        if (index < periodOptions.size - 1) {
            // The name text starts 55dp in (20dp caller padding, 1dp row padding, 22dp checkbox,
            // 12dp gap), so the divider begins just past where the names start and leaves the
            // checkbox column open.
            HorizontalDivider(
                modifier = Modifier.padding(start = 56.dp, top = 12.dp, bottom = 12.dp),
                thickness = 1.dp,
                color = AppTheme.colors.divider.copy(alpha = 0.1f),
            )
        }
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * Every benefit, the unavailable ones faded with a cross.
 */
@Composable
internal fun ColumnScope.ProMoreBenefitList(benefits: ImmutableList<ProMoreBenefitItemState>) {
    Spacer(Modifier.height(12.dp))
    for (benefit in benefits.items) {
        // The 8dp vertical padding on each row, added to the 12dp spacers, puts 20dp above the
        // first title and 16dp between titles.
        renderBenefitItem(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), benefit)
    }
    Spacer(Modifier.height(12.dp))
}
