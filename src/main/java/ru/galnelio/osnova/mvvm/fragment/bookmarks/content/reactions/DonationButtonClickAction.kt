/*
 * Emits the donation text on the view model's donation events, skipping null text.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

class DonationButtonClickAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val text: String?
) {
    suspend fun execute() {
        if (text != null) viewModel.donationEvents.emit(text)
    }
}
