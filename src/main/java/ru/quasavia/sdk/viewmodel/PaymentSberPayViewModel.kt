/*
 * Status holder for SberPay. start posts InProcess and pays without a bank; the base class then
 * calls onResult, which posts Succeeded or Failed to PaymentSberPayFragment.
 */
package ru.quasavia.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.ui.dialogs.PaymentSberPayStatus

class PaymentSberPayViewModel : BasePaymentViewModel(QuasaviaApi.PaymentMethod.SberPay) {

    private val _status = MutableLiveData<PaymentSberPayStatus>()
    val status: LiveData<PaymentSberPayStatus> = _status

    fun start(configuration: PaymentConfiguration) {
        // Any existing status means paying already started, so a call from a recreated view does
        // nothing.
        if (_status.value != null) {
            return
        }
        _status.value = PaymentSberPayStatus.InProcess
        pay(configuration, null)
    }

    override fun onResult(succeeded: Boolean) {
        _status.value = if (succeeded) PaymentSberPayStatus.Succeeded else PaymentSberPayStatus.Failed
    }
}
