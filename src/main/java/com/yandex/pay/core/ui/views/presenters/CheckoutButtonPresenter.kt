/*
 * Maps a checkout button payload onto an ICheckoutButtonView. present picks one render method by
 * Payload subtype, and that method sets the state, the disabled flag, the shown value and the
 * click handler, then calls update. Only Normal carries data; the other four states show a
 * disabled button with an empty value and a no-op click.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.data.CurrencyCode
import com.yandex.pay.core.ui.views.interfaces.ICheckoutButtonView
import com.yandex.pay.core.utils.Formatter
import java.util.Currency
import java.util.Locale

internal class CheckoutButtonPresenter(currencyCode: CurrencyCode, locale: Locale) {

    /**
     * Currency.getInstance throws IllegalArgumentException when the string form of currencyCode is
     * not an ISO 4217 code, so a bad code fails when the presenter is built rather than at render
     * time.
     */
    private val formatter = Formatter.PriceFormatter(Currency.getInstance(currencyCode.toString()), locale)

    fun present(data: Payload, view: ICheckoutButtonView) {
        // Payload is an open interface, so this when is not exhaustive: an implementation not
        // listed here matches no branch and leaves the view unchanged.
        when (data) {
            is Payload.Normal -> renderNormal(data, view)
            is Payload.CheckoutInProgress -> renderCheckoutInProgress(data, view)
            is Payload.Loading -> renderLoading(data, view)
            is Payload.CheckedOut -> renderCheckedOut(data, view)
            is Payload.Error -> renderError(data, view)
        }
    }

    private fun renderCheckedOut(data: Payload.CheckedOut, view: ICheckoutButtonView?) {
        view?.run {
            setState(ICheckoutButtonView.State.CHECKED_OUT)
            setDisabled(true)
            setValue("")
            // The empty lambda replaces any handler set by an earlier Normal render, so a stale
            // click can no longer fire.
            setOnClick {}
            update()
        } ?: throw IllegalStateException(
            "Updating can be called only on objects implementing CRTP with UpdatingView"
        )
    }

    private fun renderCheckoutInProgress(data: Payload.CheckoutInProgress, view: ICheckoutButtonView?) {
        view?.run {
            setState(ICheckoutButtonView.State.CHECKING_OUT)
            setDisabled(true)
            setValue("")
            setOnClick {}
            update()
        } ?: throw IllegalStateException(
            "Updating can be called only on objects implementing CRTP with UpdatingView"
        )
    }

    private fun renderError(data: Payload.Error, view: ICheckoutButtonView?) {
        view?.run {
            setState(ICheckoutButtonView.State.ERROR)
            setDisabled(true)
            setValue("")
            setOnClick {}
            update()
        } ?: throw IllegalStateException(
            "Updating can be called only on objects implementing CRTP with UpdatingView"
        )
    }

    private fun renderLoading(data: Payload.Loading, view: ICheckoutButtonView?) {
        view?.run {
            setState(ICheckoutButtonView.State.LOADING)
            setDisabled(true)
            setValue("")
            setOnClick {}
            update()
        } ?: throw IllegalStateException(
            "Updating can be called only on objects implementing CRTP with UpdatingView"
        )
    }

    private fun renderNormal(data: Payload.Normal, view: ICheckoutButtonView?) {
        view?.run {
            setState(ICheckoutButtonView.State.NORMAL)
            setDisabled(data.disabled)
            // The amount arrives as a string and goes through the shared formatter, which was
            // built with the presenter's currency and locale.
            setValue(formatter.format(data.amount))
            setOnClick(data.onClick)
            // update comes after all setters, so the view redraws once with the complete new
            // state.
            update()
        } ?: throw IllegalStateException(
            "Updating can be called only on objects implementing CRTP with UpdatingView"
        )
    }

    interface Payload {

        class Normal(
            val amount: String,
            val disabled: Boolean,
            val onClick: () -> Unit,
        ) : Payload

        /**
         * Payloads without data are singleton objects; only Normal needs a new instance for each
         * render.
         */
        object CheckoutInProgress : Payload
        object Loading : Payload
        object CheckedOut : Payload
        object Error : Payload
    }
}
