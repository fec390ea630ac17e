/*
 * Composes the parts of the gift Plus modal inside the caller's column. buttonTextValue turns the
 * chosen price into the button label, PlusModalButtons puts that label on the buy button, and
 * PlusModalContent lays out the avatar, titles, price choices, benefits and terms link. The
 * selection, benefit list and enabled flag come in as parameters, and taps go back through the
 * callbacks.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.headlineMedium
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_avatar.compose.AnimatedAvatar
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItem
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.component.PlusBuyButton
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainer
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroup
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupState

/**
 * Label of the gift buy button: the selected price, or none while no price is selected.
 */
@Composable
internal fun buttonTextValue(count: Int?): String? =
    count?.let { stringResource(R.string.gift_plus_buy_button, it) }

/**
 * Bottom of the gift modal: the buy button (a missing label leaves it empty). While a request runs
 * it shows progress.
 */
@Composable
internal fun ColumnScope.PlusModalButtons(
    text: String?,
    onBuyClicked: () -> Unit,
    enabled: Boolean,
) {
    // With no price chosen buttonTextValue returns null and this call gets an empty string, so the
    // button is still drawn, just without a label.
    PlusBuyButton(text ?: "", enabled, onBuyClicked)
    // The 12 dp spacer sits below the button, separating it from whatever the caller places after
    // it in the column.
    Spacer(Modifier.height(12.dp))
}

/**
 * Body of the gift modal: whom the gift is for, the periods to choose from, what Plus gives and the
 * link to the subscription terms.
 */
@Composable
internal fun ColumnScope.PlusModalContent(
    avatar: Avatar?,
    title: String,
    priceState: PriceGroupState,
    onSelect: (Int) -> Unit,
    items: ImmutableList<PlusBenefitItemState>,
    onConditionClicked: () -> Unit,
) {
    // Without an avatar nothing is drawn in its place, so the heading becomes the first element.
    if (avatar != null) {
        AnimatedAvatar(modifier = Modifier.size(88.dp), avatar = avatar)
    }
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(R.string.gift_plus_title),
        style = headlineMedium.copy(color = AppTheme.colors.textPrimary),
    )
    // The title argument fills the subtitle's format placeholder, while the heading above uses a
    // fixed string.
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(R.string.gift_plus_subtitle, title),
        style = mediumTitle.copy(color = AppTheme.colors.textTertiary),
        textAlign = TextAlign.Center,
    )

    // onSelect receives whatever Int PriceGroup reports for the checked price; this composable
    // keeps no selection of its own.
    PriceGroup(
        modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
        state = priceState,
        onPriceChecked = onSelect,
    )

    // An empty benefit list drops the whole container, including its 10 dp top and bottom spacers,
    // rather than showing an empty box.
    if (items.isNotEmpty()) {
        PlusContentContainer(modifier = Modifier.padding(top = 16.dp)) {
            Spacer(Modifier.height(10.dp))
            for (item in items.items) {
                PlusBenefitItem(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), item)
            }
            Spacer(Modifier.height(10.dp))
        }
    }

    // The terms line uses the same string and styling as the Plus modal's terms link; taps go to
    // onConditionClicked.
    Text(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 16.dp)
            .noRippleClickable(onClick = onConditionClicked),
        text = stringResource(R.string.plus_more_subscription_terms),
        style = smallTitle.copy(color = AppTheme.colors.textSecondary),
        textAlign = TextAlign.Center,
    )
}
