/*
 * Forwards the chosen donation amount unchanged to the entry model, which does all handling of the
 * selection.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.osnova.mvvm.model.entry.EntryModel

private class DonationAmountResultListener(private val model: EntryModel) :
    (DonationAmountResult) -> Unit {
    override fun invoke(result: DonationAmountResult) {
        model.onDonationAmountSelected(result)
    }
}
