/*
 * Renders the body of a subscription offer into a caller's column: an animation, two headings, a
 * pricing block, a content list, a restore prompt and a footnote, top to bottom. Every input is
 * fixed at construction, so showing new state needs a new instance; invoke only reads these fields
 * and emits composables in a fixed order. Each optional block is gated by its own field: the
 * pricing block needs a non-null periodType, the list a non-empty items, the restore pair
 * showRestore, and the footnote a non-null value. onSelectPeriod and onPurchase go to the pricing
 * section, and onRestore goes to the restore label.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.headlineMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainer
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi.PeriodType
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel.PricingState
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component.PlusMorePricingSection
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.component.PlusMorePricingSkeleton

/**
 * Content of the Plus modal layout: animation, titles, pricing, content list,
 * restore action and an optional footnote.
 */
class PlusMoreBodyContent(
    val pricingState: PricingState,
    val periodType: PeriodType?,
    val items: ImmutableList<PlusContentTypeUi>,
    val showRestore: Boolean,
    val onRestore: () -> Unit,
    val footnote: String?,
    val onSelectPeriod: () -> Unit,
    val onPurchase: () -> Unit,
) {
    /**
     * Being an operator, an instance is called like a function inside a column, for example
     * body(this) from a Column content lambda.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The composition loads asynchronously and its value stays null until ready; the fixed
        // 88dp size keeps the space reserved, so the headings below do not shift when the
        // animation appears.
        val composition =
            rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(R.raw.plus_more_animation),
            )
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier.size(88.dp),
        )

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.plus_content_plus_subscription),
            style = headlineMedium.copy(color = AppTheme.contentButton),
        )

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(id = R.string.plus_more_unlock_more_features),
            style = mediumTitle.copy(color = AppTheme.colors.contentTertiary),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Both states draw nothing when periodType is null. While loading, a skeleton takes the
        // slot with the same 16dp top padding the ready section uses.
        when (pricingState) {
            is PricingState.Loading -> {
                if (periodType != null) {
                    PlusMorePricingSkeleton(
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }

            is PricingState.Ready -> {
                if (periodType != null) {
                    // Only Ready carries uiStrings, so the real section can be built here alone;
                    // periodType is smart-cast to non-null by the check above.
                    PlusMorePricingSection(
                        uiStrings = pricingState.uiStrings,
                        periodType = periodType,
                        onSelectPeriod = onSelectPeriod,
                        onPurchase = onPurchase,
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        }

        // An empty list omits the container entirely instead of drawing an empty frame.
        if (items.isNotEmpty()) {
            PlusContentContainer(
                modifier = Modifier.padding(top = 16.dp),
            ) {
                PlusContentList(
                    items = items,
                )
            }
        }

        // The prompt and its action always appear together, and only the second text reacts to
        // taps.
        if (showRestore) {
            Text(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 10.dp,
                    ),
                text = stringResource(id = R.string.draft_settings_restore_plus_subscription_title),
                style = smallTitle.copy(color = AppTheme.colors.contentSecondary),
                textAlign = TextAlign.Center,
            )

            // Padding is applied before noRippleClickable, so the 33dp bottom gap and the side
            // insets lie outside the tap area.
            Text(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 33.dp,
                        )
                        .noRippleClickable(onClick = { onRestore() }),
                text = stringResource(id = R.string.draft_settings_restore_plus_subscription_action_label),
                style = smallTitle.copy(color = AppTheme.colors.supportAccent),
                textAlign = TextAlign.Center,
            )
        }

        // A null footnote adds nothing; otherwise the text is shown verbatim, so any formatting
        // must be done by the caller.
        if (footnote != null) {
            Text(
                modifier =
                    Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp,
                    ),
                text = footnote,
                style = smallTitle.copy(color = AppTheme.colors.contentTertiary),
                textAlign = TextAlign.Center,
            )
        }
    }
}
