/*
 * Draws the SBP dialog in Compose inside a view binding. While the view model's status is
 * ListOfBanks it shows a search field and the filtered banks; after that it shows the outcome with
 * a finish button. LiveData from PaymentSBPViewModel is copied into Compose state, so the content
 * recomposes on every change. Typing forwards each query to search, and tapping a bank calls
 * payWith.
 */
package ru.quasavia.sdk.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import ru.quasavia.sdk.R
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentSbpBinding
import ru.quasavia.sdk.ui.dialogs.base.PaymentStatusFragment
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel

/**
 * SBP: a searchable list of banks; picking one pays through it, then the outcome is shown.
 */
class PaymentSBPFragment : PaymentStatusFragment() {

    private val viewModel: PaymentSBPViewModel by viewModels()

    override fun result(): QuasaviaApi.PaymentResult? = viewModel.result

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentSbpBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogCpsdkPaymentSbpBinding.bind(view)
        // These are Compose state objects held outside setContent: the LiveData observers write
        // them and the composition reads them. They start at ListOfBanks and an empty list until
        // the observers deliver values.
        var status by mutableStateOf(PaymentSBPStatus.ListOfBanks)
        var banks by mutableStateOf(listOf<QuasaviaApi.SbpBank>())
        viewModel.status.observe(viewLifecycleOwner) { status = it }
        viewModel.banks.observe(viewLifecycleOwner) { banks = it }
        binding.composeView.setContent {
            // Remembered only for this composition. The view model keeps its own copy of the query
            // so it can reapply the filter after loadBanks.
            var query by remember { mutableStateOf("") }
            Column(modifier = Modifier.padding(16.dp)) {
                if (status == PaymentSBPStatus.ListOfBanks) {
                    OutlinedTextField(
                        value = query,
                        onValueChange = {
                            query = it
                            viewModel.search(it)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = searchBankPlaceholder,
                        leadingIcon = searchBankIcon
                    )
                    LazyColumn {
                        // Tapping a row pays through that bank. The dialog stays open and switches
                        // to the outcome once status leaves ListOfBanks.
                        items(banks) { bank ->
                            Text(
                                text = bank.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { viewModel.payWith(paymentActivity.configuration, bank) }
                                    .padding(vertical = 12.dp)
                            )
                        }
                    }
                } else {
                    // Every status other than ListOfBanks and Succeeded, including any in-between
                    // state, is drawn as a failure.
                    val succeeded = status == PaymentSBPStatus.Succeeded
                    Text(text = stringResource(if (succeeded) R.string.cpsdk_text_success_title else R.string.cpsdk_text_failure_title))
                    if (!succeeded) {
                        // If result() is still null, the reason code in the description falls back
                        // to 0.
                        Text(text = stringResource(R.string.cpsdk_text_failure_description, result()?.reasonCode ?: 0))
                    }
                    // Same exit as PaymentStatusFragment's finish button: the result goes to the
                    // activity first, then the dialog is dismissed.
                    Button(onClick = {
                        paymentActivity.finishWith(result())
                        dismiss()
                    }) {
                        Text(text = stringResource(R.string.cpsdk_text_finish))
                    }
                }
            }
        }
        // Banks are fetched only on a first creation. After recreation the view model still holds
        // the list, and its LiveData replays it to the new observer.
        if (savedInstanceState == null) {
            viewModel.loadBanks()
        }
    }
}
