/*
 * Fragment extensions that listen for a donation amount result under a request key, take the
 * parcelable stored under a fixed bundle key, and pass it to a callback; a companion call clears a
 * pending result for the same key.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.ktx

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.fragment.ktx.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

fun Fragment.setDonationAmountResultListener(key: String, onResult: (DonationAmountResult) -> Unit) {
  setFragmentResultListener(key) { _requestKey, result ->
    deliverDonationAmountResult(onResult, _requestKey, result)
  }
}

fun Fragment.setDefaultDonationAmountResultListener(onResult: (DonationAmountResult) -> Unit) {
  setDonationAmountResultListener("donationAmountResultKey", onResult)
}

fun Fragment.clearDonationAmountResult(resultKey: String = "donationAmountResultKey") {
  clearFragmentResult(resultKey)
}

private fun deliverDonationAmountResult(listener: (DonationAmountResult) -> Unit, key: String, result: Bundle) {
  // Android 13 (TIRAMISU) and later use the typed getParcelable, and older versions use the
  // untyped call plus a safe cast, so a missing or mistyped value gives null and the callback is
  // skipped.
  when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    true -> result.getParcelable("donationAmountBundleKey", DonationAmountResult::class.java)
    else -> result.getParcelable<Parcelable>("donationAmountBundleKey") as? DonationAmountResult
  }
    ?.apply(listener)
}
