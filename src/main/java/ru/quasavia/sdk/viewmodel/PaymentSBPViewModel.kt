/*
 * Keeps the full bank list and a filtered view of it. loadBanks fetches every bank and reapplies
 * the last query, search filters by name, and payWith pays through the chosen bank. onResult then
 * moves status out of ListOfBanks.
 */
package ru.quasavia.sdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.ui.dialogs.PaymentSBPStatus

/**
 * SBP: the payer picks their bank from the list (searchable by name), then the payment is made
 * through it.
 */
class PaymentSBPViewModel : BasePaymentViewModel(QuasaviaApi.PaymentMethod.Sbp) {

    private val _status = MutableLiveData(PaymentSBPStatus.ListOfBanks)
    val status: LiveData<PaymentSBPStatus> = _status

    private val _banks = MutableLiveData<List<QuasaviaApi.SbpBank>>(listOf())
    val banks: LiveData<List<QuasaviaApi.SbpBank>> = _banks

    private var allBanks: List<QuasaviaApi.SbpBank> = listOf()
    /**
     * Kept so that a list arriving after the payer has started typing is filtered by what they
     * typed, instead of being shown whole.
     */
    private var query = ""

    fun loadBanks() {
        viewModelScope.launch {
            allBanks = api.sbpBanks()
            search(query)
        }
    }

    fun search(query: String) {
        this.query = query
        // This is a case-insensitive substring match. An empty query matches every name, so the
        // whole list is shown; "SBER" matches "Sberbank", for example.
        _banks.value = allBanks.filter { it.name.contains(query, ignoreCase = true) }
    }

    fun payWith(configuration: PaymentConfiguration, bank: QuasaviaApi.SbpBank) {
        pay(configuration, bank)
    }

    override fun onResult(succeeded: Boolean) {
        _status.value = if (succeeded) PaymentSBPStatus.Succeeded else PaymentSBPStatus.Failed
    }
}
