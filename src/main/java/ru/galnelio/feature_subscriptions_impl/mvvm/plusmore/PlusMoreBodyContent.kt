/*
 * Lays out the Plus subscription modal inside the caller's column in two parts: PlusModalContent
 * adds the buy button at the bottom, and PlusMoreBodyContent adds everything above it. Neither
 * keeps state; the selected period, pricing and processing flag come from the caller, and taps go
 * back through the click lambdas. The period picker depends on three inputs together:
 * canChangePeriod, a non-null selected period and the pricing state.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.headlineMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItem
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.component.PlusBuyButton
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainer
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component.PlusMorePricingSection
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component.PlusMorePricingSkeleton

/**
 * Bottom of the Plus modal: the buy button, labelled with the period's price. Without a label (the
 * account already has Plus) there is no button.
 */
@Composable
internal fun ColumnScope.PlusModalContent(
    plusTitle: String?,
    onBuyHeaderClicked: () -> Unit,
    isProcessing: Boolean,
) {
    // A null title skips both the button and its spacer, so nothing is left behind at the bottom.
    if (plusTitle != null) {
        PlusBuyButton(plusTitle, isProcessing, onBuyHeaderClicked)
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Body of the Plus modal: animation, titles, the period switch (only while a period can be
 * chosen), the benefits, the renewal note and the link to the subscription terms.
 */
@Composable
internal fun ColumnScope.PlusMoreBodyContent(
    pricingState: PlusMoreViewModel.PricingState,
    selectedPeriodType: SubscriptionUi.PeriodType?,
    items: ImmutableList<PlusBenefitItemState>,
    canChangePeriod: Boolean,
    onTermsClick: () -> Unit,
    renewalDateText: String?,
    onYearPeriodClick: () -> Unit,
    onMonthPeriodClick: () -> Unit,
) {
    // rememberLottieComposition loads the raw animation asynchronously, so composition.value is
    // null at first and LottieAnimation draws nothing until it is ready, while the 88 dp size
    // keeps the space reserved; with default arguments it plays once.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.plus_more_animation))
    LottieAnimation(composition = composition.value, modifier = Modifier.size(88.dp))

    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(R.string.plus_content_plus_subscription),
        style = headlineMedium.copy(color = AppTheme.colors.textPrimary),
    )
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(R.string.plus_more_unlock_more_features),
        style = mediumTitle.copy(color = AppTheme.colors.textTertiary),
        textAlign = TextAlign.Center,
    )
    // This spacer separates the subtitle from what follows, which may be the pricing section, the
    // benefits, or, when both are hidden, the renewal note or terms link.
    Spacer(Modifier.height(8.dp))

    // Example: canChangePeriod true with no selected period hides the picker, as does
    // canChangePeriod false with a period chosen; only when both hold does the pricing state
    // choose between skeleton and section.
    if (canChangePeriod && selectedPeriodType != null) {
        // The loading skeleton uses the same 16 dp top offset as the ready section, and the ready
        // section passes year and month taps straight to the caller's lambdas.
        when (pricingState) {
            is PlusMoreViewModel.PricingState.Loading -> PlusMorePricingSkeleton(Modifier.padding(top = 16.dp))
            is PlusMoreViewModel.PricingState.Ready -> PlusMorePricingSection(
                strings = pricingState.uiStrings,
                selectedPeriod = selectedPeriodType,
                onYearSelected = onYearPeriodClick,
                onMonthSelected = onMonthPeriodClick,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }

    // As in the gift modal, an empty benefit list leaves out the container and its spacers.
    if (items.isNotEmpty()) {
        PlusContentContainer(modifier = Modifier.padding(top = 16.dp)) {
            Spacer(Modifier.height(10.dp))
            for (item in items.items) {
                PlusBenefitItem(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), item)
            }
            Spacer(Modifier.height(10.dp))
        }
    }

    // The renewal note appears only with non-null text; it uses the same smallTitle style as the
    // terms link below, but in the tertiary color instead of the secondary one.
    if (renewalDateText != null) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            text = renewalDateText,
            style = smallTitle.copy(color = AppTheme.colors.textTertiary),
            textAlign = TextAlign.Center,
        )
    }

    // The terms link is always the last element and carries the 16 dp bottom padding that ends the
    // body.
    Text(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 16.dp)
            .noRippleClickable(onClick = onTermsClick),
        text = stringResource(R.string.plus_more_subscription_terms),
        style = smallTitle.copy(color = AppTheme.colors.textSecondary),
        textAlign = TextAlign.Center,
    )
}
