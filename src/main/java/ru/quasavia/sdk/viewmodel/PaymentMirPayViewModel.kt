/*
 * Status holder for Mir Pay. start posts InProcess and pays; the base class then calls onResult,
 * which posts Succeeded or Failed for PaymentMirPayFragment to observe.
 */
package ru.quasavia.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.ui.dialogs.PaymentMirPayStatus

class PaymentMirPayViewModel : BasePaymentViewModel(QuasaviaApi.PaymentMethod.MirPay) {

    private val _status = MutableLiveData<PaymentMirPayStatus>()
    val status: LiveData<PaymentMirPayStatus> = _status

    fun start(configuration: PaymentConfiguration) {
        // A status that is already set means paying has begun, so a repeat call from a recreated
        // view is ignored.
        if (_status.value != null) {
            return
        }
        _status.value = PaymentMirPayStatus.InProcess
        pay(configuration, null)
    }

    override fun onResult(succeeded: Boolean) {
        _status.value = if (succeeded) PaymentMirPayStatus.Succeeded else PaymentMirPayStatus.Failed
    }
}
