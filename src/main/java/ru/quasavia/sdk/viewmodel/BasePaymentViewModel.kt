/*
 * Shared paying step of the per-method view models. pay runs the API call in viewModelScope,
 * stores the result, then lets the subclass post its status.
 */
package ru.quasavia.sdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK

/**
 * Pays with one method through the API and keeps the outcome for the payment screen's result.
 */
abstract class BasePaymentViewModel(private val method: QuasaviaApi.PaymentMethod) : ViewModel() {

    @JvmField
    var api: QuasaviaApi = QuasaviaSDK.getInstance().api

    /**
     * Set before onResult runs, so an observer reacting to the new status can already read the
     * result. It survives rotation along with the view model.
     */
    var result: QuasaviaApi.PaymentResult? = null
        private set

    protected abstract fun onResult(succeeded: Boolean)

    protected fun pay(configuration: PaymentConfiguration, bank: QuasaviaApi.SbpBank?) {
        viewModelScope.launch {
            val paymentResult = api.pay(configuration, method, bank)
            result = paymentResult
            onResult(paymentResult.succeeded)
        }
    }
}
