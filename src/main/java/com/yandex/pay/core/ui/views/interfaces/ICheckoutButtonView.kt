/*
 * Checkout button contract with a nullable click handler, an optional value text, a disabled flag
 * and five display states.
 */
package com.yandex.pay.core.ui.views.interfaces

internal interface ICheckoutButtonView : UpdatingView<ICheckoutButtonView> {

    fun setOnClick(func: (() -> Unit)?)

    fun setValue(value: String?)

    fun setState(state: State)

    fun setDisabled(disabled: Boolean)

    enum class State {
        LOADING,
        CHECKING_OUT,
        CHECKED_OUT,
        NORMAL,
        ERROR
    }
}
