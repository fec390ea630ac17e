/*
 * Launches two separate collections of the entry's draft flow in the given scope, one for text and
 * reply and one for donations.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveDraftsScopeLaunch(
    private val model: EntryModel
) {
    operator fun invoke(
        scope: CoroutineScope
    ) {
        scope.launch {
            ObserveDraftsCoroutine(model)
                .invoke()
        }
        scope.launch {
            model.commentsUseCaseImpl
                .getCommentsDraft(model.entryId)
                .collect(DonationMapCollector(DonationCollector(model)))
        }
    }
}
