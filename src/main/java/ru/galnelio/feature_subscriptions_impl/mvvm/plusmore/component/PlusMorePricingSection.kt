/*
 * Draws the month/year period switcher for the Plus screen inside a full-width content container.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainer
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi

/**
 * The function keeps no state of its own: the selected period comes from the caller, and taps only
 * fire the callbacks, so the highlight moves only when the caller passes a new selectedPeriod. The
 * month label sits on the left and the year label on the right. The selected side gets textPrimary
 * and the other gets textSecondary, and each label is one line with an ellipsis.
 */
@Composable
fun PlusMorePricingSection(
    strings: PlusMoreUiStrings,
    selectedPeriod: SubscriptionUi.PeriodType,
    onYearSelected: () -> Unit,
    onMonthSelected: () -> Unit,
    modifier: Modifier
) {
    // isSwitched is true only for YEAR. onSwitch with toLeft true calls onMonthSelected, and with
    // false it calls onYearSelected. For example, a switch to the left while YEAR is selected
    // calls onMonthSelected, and once the caller passes MONTH, isSwitched becomes false.
    PlusContentContainer(
        modifier = modifier.fillMaxWidth(),
        content = {
            OsnovaSwitcher(
                leftSideContent = {
                    Text(
                        text = strings.monthPerMonth,
                        color = if (selectedPeriod == SubscriptionUi.PeriodType.MONTH) AppTheme.colors.textPrimary
                        else AppTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                rightSideContent = {
                    Text(
                        text = strings.monthPerYear,
                        color = if (selectedPeriod == SubscriptionUi.PeriodType.YEAR) AppTheme.colors.textPrimary
                        else AppTheme.colors.textSecondary,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                isSwitched = selectedPeriod == SubscriptionUi.PeriodType.YEAR,
                onSwitch = { toLeft ->
                    if (toLeft) onMonthSelected() else onYearSelected()
                }
            )
        }
    )
}
