/*
 * Status holder for T-Pay. start posts InProcess and pays without a bank; onResult, called by the
 * base class, posts Succeeded or Failed.
 */
package ru.quasavia.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.ui.dialogs.PaymentTPayStatus

class PaymentTPayViewModel : BasePaymentViewModel(QuasaviaApi.PaymentMethod.TPay) {

    private val _status = MutableLiveData<PaymentTPayStatus>()
    val status: LiveData<PaymentTPayStatus> = _status

    fun start(configuration: PaymentConfiguration) {
        // Returns early once a status exists, so recreated views never start a second payment.
        if (_status.value != null) {
            return
        }
        _status.value = PaymentTPayStatus.InProcess
        pay(configuration, null)
    }

    override fun onResult(succeeded: Boolean) {
        _status.value = if (succeeded) PaymentTPayStatus.Succeeded else PaymentTPayStatus.Failed
    }
}
