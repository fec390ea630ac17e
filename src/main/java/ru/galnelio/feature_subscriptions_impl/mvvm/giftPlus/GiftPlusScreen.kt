/*
 * Shows the gift subscription modal and routes its one-shot actions. GiftPlusScreen reads the view
 * model's state holders into plain values for GiftPlusContent and passes user events back as
 * method references. A LaunchedEffect collects actions from actionFlowPublic while the lifecycle
 * is at least STARTED. It dispatches each action to navigation, billing, confetti or link
 * callbacks. GiftPlusContent places the price and benefit content and the buy button inside
 * PlusModalLayout.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.component.PlusModalLayout
import ru.galnelio.feature_subscriptions_impl.ui.price.PriceGroupState
import ru.galnelio.osnova.ktx.openExternalLink

@Composable
fun GiftPlusContent(
    avatar: Avatar?,
    title: String,
    priceState: PriceGroupState,
    items: ImmutableList<PlusBenefitItemState>,
    count: Int?,
    enabled: Boolean,
    onClick: () -> Unit,
    onBuy: () -> Unit,
    onSelect: (Int) -> Unit,
    onConditionClicked: () -> Unit,
) {
    PlusModalLayout(
        onBackClicked = onClick,
        bottomContent = {
            PlusModalButtons(
                text = buttonTextValue(count),
                onBuyClicked = onBuy,
                enabled = enabled
            )
        },
        content = {
            PlusModalContent(
                avatar = avatar,
                title = title,
                priceState = priceState,
                onSelect = onSelect,
                items = items,
                onConditionClicked = onConditionClicked,
            )
        }
    )
}

@Composable
fun GiftPlusScreen(
    viewModel: GiftPlusViewModel,
    onBackClicked: () -> Unit,
    onBillingRequested: (Bill<*>) -> Unit,
    onGiftSent: () -> Unit,
    onShowKonfetti: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The Unit key starts this effect once for as long as the screen stays in composition.
    // repeatOnLifecycle cancels collection below STARTED and restarts it on the next start, so no
    // action is handled while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actionFlowPublic.collect { action ->
                viewModel.actionFlow.value = null

                when (action) {
                    is GiftPlusViewModel.Action.NavigateBack -> {
                        onBackClicked()
                    }
                    is GiftPlusViewModel.Action.ProceedBilling -> {
                        onBillingRequested(action.bill)
                    }
                    is GiftPlusViewModel.Action.Close -> {
                        // onGiftSent runs only on success and always before the back navigation,
                        // which happens in both cases.
                        if (action.giftSuccess) {
                            onGiftSent()
                        }
                        onBackClicked()
                    }
                    is GiftPlusViewModel.Action.ShowKonfetti -> {
                        onShowKonfetti()
                    }
                    is GiftPlusViewModel.Action.OpenLink -> {
                        // The context is captured from LocalContext during composition and reused
                        // inside the coroutine.
                        openExternalLink(context, action.url)
                    }
                    null -> Unit
                }
            }
        }
    }

    GiftPlusContent(
        avatar = viewModel.userState.value.avatar,
        title = viewModel.userState.value.name,
        priceState = viewModel.priceGroupState.value,
        items = viewModel.benefitItems.value,
        count = viewModel.selectedPriceAmount.value,
        enabled = viewModel.processingState.value,
        onClick = viewModel::onBackClicked,
        onBuy = viewModel::onBuyButtonClicked,
        onSelect = viewModel::onPeriodSelected,
        onConditionClicked = viewModel::onConditionClicked
    )
}
