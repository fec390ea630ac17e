/*
 * Reacts to each subsite result by pushing a personal blog's mute flag into the model's items
 * manager and refreshing the items, while failures, missing subsites and other subtypes change
 * nothing.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.entities.DBSubsite

class SubsiteFlowCollector(
    private val model: SubsiteCommentsModel
): FlowCollector<Either<DBSubsite>> {

    override suspend fun emit(value: Either<DBSubsite>) {
        try {
            when (value) {
                is Either.Success -> {
                    val subsite = value.value
                    // Null covers both a missing subsite and a missing subtype, so the branch
                    // below can assert non-null.
                    when (subsite?.subsiteSubType) {
                        null -> Unit
                        // Only personal blogs carry a mute state to show
                        DBSubsite.SubsiteSubType.PERSONAL_BLOG -> {
                            model.itemsManager.setBlocked(subsite!!.isMuted)
                            // Refresh runs after setBlocked so the rebuilt items see the new flag.
                            model.itemsManager.refreshItems()
                        }
                        DBSubsite.SubsiteSubType.BLOG,
                        DBSubsite.SubsiteSubType.COMMUNITY,
                        DBSubsite.SubsiteSubType.COMPANY -> Unit
                    }
                }
                is Either.Failure -> Unit
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine still stops when cancelled.
            if (e is CancellationException) throw e
            Either.Failure(e)
        }
    }
}
