/*
 * Shows the Plus subscription details modal and turns one-shot view model actions into the
 * caller's navigation and billing callbacks. PlusMoreScreen reads the view model's state holders
 * and passes their values into the stateless PlusMoreContent. Clicks in the content go to view
 * model methods. Results come back as actions on a stream that is collected only while the
 * lifecycle is at least STARTED, and each action is cleared before it is handled.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.component.PlusModalLayout
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionUi
import ru.galnelio.osnova.ktx.openExternalLink

@Composable
internal fun PlusMoreContent(
  pricingState: PlusMoreViewModel.PricingState,
  selectedPeriodType: SubscriptionUi.PeriodType?,
  items: ImmutableList<PlusBenefitItemState>,
  periodsSubtitle: String?,
  isProcessing: Boolean,
  renewalDateText: String?,
  canChangePeriod: Boolean,
  onBackClick: () -> Unit,
  onBuyClick: () -> Unit,
  onYearPeriodClick: () -> Unit,
  onMonthPeriodClick: () -> Unit,
  onTermsClick: () -> Unit,
) {
  // Purchase controls sit in the layout's bottom slot, while pricing, period choice, benefits and
  // terms fill the main body.
  PlusModalLayout(
    onBackClicked = onBackClick,
    bottomContent = {
      PlusModalContent(
        plusTitle = periodsSubtitle,
        onBuyHeaderClicked = onBuyClick,
        isProcessing = isProcessing
      )
    }
  ) {
    PlusMoreBodyContent(
      pricingState = pricingState,
      selectedPeriodType = selectedPeriodType,
      items = items,
      canChangePeriod = canChangePeriod,
      onTermsClick = onTermsClick,
      renewalDateText = renewalDateText,
      onYearPeriodClick = onYearPeriodClick,
      onMonthPeriodClick = onMonthPeriodClick
    )
  }
}

@Composable
internal fun PlusMoreScreen(
  viewModel: PlusMoreViewModel,
  onBackClicked: () -> Unit,
  onBillingRequested: (bill: Bill<*>) -> Unit,
  onGooglePlayBillingRequested: () -> Unit,
  onSubscriptionGot: () -> Unit,
  onShowKonfetti: () -> Unit
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current

  // Keyed on Unit, so the collector starts once while this composable stays composed;
  // repeatOnLifecycle cancels collection below STARTED and restarts it when the lifecycle returns.
  LaunchedEffect(Unit) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      // Each received action is cleared on the view model before it is dispatched, so the clear
      // happens before any callback that may leave the screen.
      viewModel.readOnlyActions.collect { action ->
        viewModel.clearAction()
        when (action) {
          is PlusMoreViewModel.Action.NavigateBack -> onBackClicked()
          is PlusMoreViewModel.Action.ProceedBilling -> onBillingRequested(action.bill)
          is PlusMoreViewModel.Action.LaunchGooglePlayPurchase -> onGooglePlayBillingRequested()
          is PlusMoreViewModel.Action.Close -> {
            // onSubscriptionGot runs, before the back navigation, only when the close follows a
            // completed subscription; onBackClicked runs in both cases.
            if (action.subscriptionGot) onSubscriptionGot()
            onBackClicked()
          }
          is PlusMoreViewModel.Action.ShowKonfetti -> {
            onShowKonfetti()
          }
          is PlusMoreViewModel.Action.OpenLink -> openExternalLink(context, action.url)
          // A null value means no pending action, so nothing happens.
          null -> {}
        }
      }
    }
  }

  val pricingState by viewModel.pricingState
  val selectedPeriodType by viewModel.selectedPeriodType
  val items by viewModel.benefitItems
  val periodSubtitle by viewModel.periodSubtitle
  val processing by viewModel.isProcessing
  val renewalDate by viewModel.renewalDateText
  // Period switching is allowed only while the user is not subscribed.
  val canChangePeriod by viewModel.isNotSubscribed

  // Clicks go to the view model rather than straight to the screen callbacks; any resulting
  // navigation arrives through the action stream above.
  PlusMoreContent(
    pricingState = pricingState,
    selectedPeriodType = selectedPeriodType,
    items = items,
    periodsSubtitle = periodSubtitle,
    isProcessing = processing,
    renewalDateText = renewalDate,
    canChangePeriod = canChangePeriod,
    onBackClick = viewModel::onBackClicked,
    onBuyClick = viewModel::onBuyButtonClicked,
    onYearPeriodClick = viewModel::onYearPeriodClicked,
    onMonthPeriodClick = viewModel::onMonthPeriodClicked,
    onTermsClick = viewModel::onConditionClicked
  )
}
