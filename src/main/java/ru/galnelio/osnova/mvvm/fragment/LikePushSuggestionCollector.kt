/*
 * Each time the flow emits, shows the like-type push suggestion through the fragment's parent
 * fragment manager; the Unit value carries no data.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_push_dialog.PushSuggestionType

internal class LikePushSuggestionCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = fragment.showLikePushSuggestion(value)
}

private fun BookmarksFragment.showLikePushSuggestion(unused: Unit) {
    pushSuggestionApi.show(parentFragmentManager, PushSuggestionType.LIKE)
}
