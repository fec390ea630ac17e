/*
 * Invoking it emits the SUBSCRIPTION push-suggestion type into the view model's reaction events
 * and does nothing else.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.feature_push_dialog.PushSuggestionType

class SubsiteSubscriptionSuccessAction(private val viewModel: BookmarkReactionsViewModel) {
    suspend operator fun invoke() {
        viewModel.reactionEvents.emit(PushSuggestionType.SUBSCRIPTION)
    }
}
