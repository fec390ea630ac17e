package ru.galnelio.osnova.delegate.donation

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

/**
 * Handles donations to a post or comment; UI-facing events come through events.
 */
interface DonationDelegate {
    /**
     * The result keys of the amount screens that were opened; the screen listens for the chosen
     * amount under each key.
     */
    val events: Flow<String>

    fun onAmountSelected(result: DonationAmountResult)

    fun DonationDelegate.onDonateClick(donationContent: DonationContent)

    fun DonationDelegate.showDonationDialog(donationContent: DonationContent)

    fun DonationDelegate.startDonation(callback: Callback)

    /**
     * Lets the caller show snackbars. onDismissed is optional and does nothing by default.
     */
    interface Callback {
        fun showMessage(data: SnackbarData)

        fun onDismissed() {}
    }

    /**
     * The target of a donation: its own id and the id of the user it belongs to. Comment and Post
     * hold the same fields but are never equal to each other.
     */
    sealed interface DonationContent {
        val id: Long
        val userId: Int

        data class Comment(override val id: Long, override val userId: Int) : DonationContent

        data class Post(override val id: Long, override val userId: Int) : DonationContent
    }
}
