package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainer
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi

/**
 * Month sits on the left side of the switcher and year on the right. The selected period's label
 * uses the title colour and the other uses the subtitle colour.
 */
@Composable
fun PlusMorePricingSection(
    strings: PlusMoreUiStrings,
    selectedPeriod: SubscriptionUi.PeriodType,
    onYearSelected: () -> Unit,
    onMonthSelected: () -> Unit,
    modifier: Modifier
) {
    PlusContentContainer(
        modifier = modifier.fillMaxWidth(),
        pricingSelector = {
            OsnovaSwitcher(
                leftSideContent = {
                    Text(
                        text = strings.pricing.monthButtonText,
                        color = if (selectedPeriod == SubscriptionUi.PeriodType.Month) LocalColors.current.title
                        else LocalColors.current.subtitle,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                rightSideContent = {
                    Text(
                        text = strings.pricing.yearButtonText,
                        color = if (selectedPeriod == SubscriptionUi.PeriodType.Year) LocalColors.current.title
                        else LocalColors.current.subtitle,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                isSwitched = selectedPeriod == SubscriptionUi.PeriodType.Year,
                onSwitch = { toLeft ->
                    if (toLeft) onMonthSelected() else onYearSelected()
                }
            )
        }
    )
}
