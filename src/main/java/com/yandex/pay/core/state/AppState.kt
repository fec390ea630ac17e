/*
 * Holds the payment flow's shared state as six separate LiveData streams, one per state type, each
 * seeded with that type's initial() value. Observers read through the getters, which expose
 * read-only LiveData, while writes go through the setters or update, all of which return this so
 * calls can be chained.
 */
package com.yandex.pay.core.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class AppState {

    private val generalState = MutableLiveData(GeneralState.initial())
    fun getGeneral(): LiveData<GeneralState> = generalState

    private val userCards = MutableLiveData(UserCardsState.initial())
    fun getUserCards(): LiveData<UserCardsState> = userCards

    private val authorization = MutableLiveData(AuthorizationState.initial())
    fun getAuthorization(): LiveData<AuthorizationState> = authorization

    private val orderDetails = MutableLiveData(OrderDetailsState.initial())
    fun getOrderDetails(): LiveData<OrderDetailsState> = orderDetails

    private val checkoutState = MutableLiveData(CheckoutState.initial())
    fun getCheckout(): LiveData<CheckoutState> = checkoutState

    private val cardBinding = MutableLiveData(CardBindingState.initial())
    fun getCardBinding(): LiveData<CardBindingState> = cardBinding

    /**
     * Assigning value uses LiveData.setValue, so these setters must run on the main thread;
     * GeneralState has no setter here and changes only through update.
     */
    fun setUserCards(value: UserCardsState): AppState = this.apply { userCards.value = value }
    fun setAuthorization(value: AuthorizationState): AppState = this.apply { authorization.value = value }
    fun setOrderDetails(value: OrderDetailsState): AppState = this.apply { orderDetails.value = value }
    fun setCheckout(value: CheckoutState): AppState = this.apply { checkoutState.value = value }
    fun setCardBinding(value: CardBindingState): AppState = this.apply { cardBinding.value = value }

    /**
     * A null argument leaves that stream unchanged, so update(checkout = x) touches only
     * checkoutState; each non-null argument fires its own emission, in parameter order from
     * general to card binding.
     */
    fun update(
        general: GeneralState? = null,
        userCards: UserCardsState? = null,
        authorization: AuthorizationState? = null,
        orderDetails: OrderDetailsState? = null,
        checkout: CheckoutState? = null,
        cardBindingState: CardBindingState? = null,
    ): AppState = this.apply {
        if (general != null) {
            generalState.value = general
        }
        if (userCards != null) {
            this.userCards.value = userCards
        }
        if (authorization != null) {
            this.authorization.value = authorization
        }
        if (orderDetails != null) {
            this.orderDetails.value = orderDetails
        }
        if (checkout != null) {
            checkoutState.value = checkout
        }
        if (cardBindingState != null) {
            cardBinding.value = cardBindingState
        }
    }
}
