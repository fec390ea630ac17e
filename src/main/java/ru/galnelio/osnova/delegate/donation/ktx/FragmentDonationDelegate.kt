/*
 * Connects a fragment to a DonationDelegate: while the view is started, each key the delegate
 * emits registers a fragment result listener under that key, which passes the DonationAmountResult
 * to the delegate and then clears the result for that key.
 */
package ru.galnelio.osnova.delegate.donation.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.fragment.ktx.clearFragmentResult
import ru.galnelio.core_utils.fragment.ktx.setFragmentResultListener
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.osnova.delegate.donation.DonationDelegate

fun Fragment.setupDonationDelegate(delegate: DonationDelegate) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view lifecycle is at least STARTED, and it starts again
        // each time the view returns to that state.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                delegate.events.collect { key ->
                    setFragmentResultListener<DonationAmountResult>(key) { result ->
                        delegate.onAmountSelected(result)
                        clearFragmentResult(key)
                    }
                }
            }
        }
    }
}
