/*
 * Turns a function reference bound to a SubsiteViewModel into a one-argument function, so each
 * invoke launches the block from onDonationAmountSelectedBlock in that view model's
 * viewModelScope.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

internal class DonationAmountSelectedReference(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
  Function1<DonationAmountResult, Unit> {
  override fun invoke(p1: DonationAmountResult) {
    // The cast throws if the bound receiver is not a SubsiteViewModel.
    with(
      receiver as SubsiteViewModel,
    ) { viewModelScope.launch(block = onDonationAmountSelectedBlock(this@with, p1)) }
  }
}
