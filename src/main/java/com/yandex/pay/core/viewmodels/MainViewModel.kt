/*
 * Runs the payment screen flow. It starts a store session when created and closes it when cleared,
 * and turns user intents into store actions. It ends the flow through the router with a result and
 * logs a matching metrica event. The loading flag merges two store states, order-details
 * validation and card loading, and re-reads both from the store whenever either one changes. Order
 * details must be restored from an intent or bundle before getOrderDetails or saveState is called.
 * Navigation needs a navigator attached through setNavigator and released through resetNavigation.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.SessionAction
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.PaymentCheckoutResult
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.utils.StateRestoration

internal class MainViewModel(
    application: Application,
    private val store: Store,
    private val router: Router,
    private val postponeRunner: (delay: Long, r: Runnable) -> Unit,
    private val metrica: YPayMetrica
) : BaseViewModel(application) {

    /**
     * Null until restoreFromIntent or restoreFromBundle runs; getOrderDetails and saveState throw
     * while it is still null.
     */
    private var orderDetails: OrderDetails? = null // Restored later from the intent or saved state

    val loading: LiveData<Boolean>

    init {
        // Paired with CloseSession in onCleared, so the session lasts as long as this view model.
        store.process(SessionAction.StartSession)

        val data = MediatorLiveData<Boolean>()

        // Ignores the emitted value and re-reads both store states through isDataReady, so a
        // change in either source yields the combined answer.
        val onData = fun(it: Boolean) { data.value = isDataReady() }
        data.addSource(store.state.orderDetails.map { it.isValidating }) {
            onData(it)
        }
        data.addSource(store.state.userCards.map { it.isLoading }) {
            onData(it)
        }
        // Holds false until either mapped source emits.
        data.value = false
        loading = data
    }

    fun cancelPayment() {
        router.finish(YandexPayResult.Cancelled)
        metrica.logEvent(Event.PayCancel)
    }

    fun failPayment(error: com.yandex.pay.core.data.Error) {
        router.finish(YandexPayResult.Failure.Validation(error.details))
        metrica.logEvent(Event.PayFailure(error.details.toString()))
    }

    /**
     * True while order details are validating or cards are loading, and also while either state
     * has no value yet, because null != false; for example isValidating=false with isLoading=null
     * gives true.
     */
    fun isDataReady(): Boolean =
        store.state.orderDetails.value?.isValidating != false ||
            store.state.userCards.value?.isLoading != false

    fun getOrderDetails() = requireNotNull(orderDetails)

    fun getStore() = store

    fun close() = router.back()

    fun showCards() = router.backTo(Screen.GetCards)

    fun onPaymentSuccess(checkoutResultValue: PaymentCheckoutResult?) {
        // A null result finishes nothing and logs no event.
        checkoutResultValue?.let { paymentCheckoutResult ->
            router.finish(
                YandexPayResult.Success(
                    paymentCheckoutResult.paymentToken,
                    paymentCheckoutResult.paymentMethodType,
                    paymentCheckoutResult.lastFourDigits,
                    paymentCheckoutResult.cardNetwork
                )
            )

            metrica.logEvent(Event.PaySuccess)
        }
    }

    fun kickOff() {
        store.process(GeneralActions.KickOff)
    }

    /**
     * Closes only when the router has no earlier screen to return to; otherwise it does nothing
     * here.
     */
    fun handleBack() = if (!router.canGoBack()) close() else Unit

    fun resetNavigation() = router.detachNavigator()

    fun setNavigator(navigator: Navigator) = router.attachNavigator(navigator)

    fun resetAuthorization() {
        // The order matters: the stored token is dropped before authorizing again, and loading is
        // reset last.
        store.process(AuthorizationAction.InvalidateStoredToken)
        store.process(AuthorizationAction.Authorize)
        store.process(GeneralActions.ResetLoading)
    }

    fun restoreFromIntent(intent: Intent) {
        // Throws NullPointerException if the intent yields no order details; the same holds for
        // the bundle below.
        orderDetails = StateRestoration.fromIntent(intent)!!
    }

    fun restoreFromBundle(bundle: Bundle) {
        orderDetails = StateRestoration.fromBundle(bundle)!!
    }

    fun postpone(delay: Long, r: Runnable) = postponeRunner(delay, r)

    fun saveState(bundle: Bundle) {
        StateRestoration.save(bundle, getOrderDetails())
    }

    fun startNewCardBinding(fromCardsList: Boolean) {
        store.process(UserCardsAction.StartNewCardBinding(fromCardsList))
    }

    override fun onCleared() {
        store.process(SessionAction.CloseSession)
        super.onCleared()
    }

    class Factory(
        private val application: Application,
        private val store: Store,
        private val router: Router,
        private val postponeRunner: (delay: Long, r: Runnable) -> Unit,
        private val metrica: YPayMetrica
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // A MainViewModel is built only when exactly this class is requested.
            MainViewModel::class.java -> MainViewModel(
                this.application,
                this.store,
                this.router,
                this.postponeRunner,
                metrica = this.metrica
            )
            else -> null
        } as T
    }
}
