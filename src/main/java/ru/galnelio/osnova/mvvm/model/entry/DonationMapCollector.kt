/*
 * Adapts a stream of comment drafts into donation sums: each draft, or null, has its donationSum
 * passed through intOrZero and emitted to the wrapped collector.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.models.CommentDraftModel

internal class DonationMapCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<CommentDraftModel?> {
    override suspend fun emit(
        value: CommentDraftModel?
    ) {
        collector.emit(value?.donationSum.intOrZero())
    }
}
