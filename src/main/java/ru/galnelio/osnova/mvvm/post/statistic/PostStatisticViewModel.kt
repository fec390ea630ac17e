/*
 * Exposes one post's view, hit and read counts by mapping each entry the repository's flow emits
 * into a Statistic.
 */
package ru.galnelio.osnova.mvvm.post.statistic

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.argument.provideDelegate
import ru.galnelio.osnova.storage.EntriesRepo

@HiltViewModel
class PostStatisticViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    entriesRepo: EntriesRepo
) : ViewModel() {
    /**
     * reads stays nullable, so a missing read count reaches the UI as null rather than 0.
     */
    data class Statistic(val views: Int, val hits: Int, val reads: Int?)

    // Read lazily from the saved state arguments under the key "postId"
    private val postId: Int by argumentDelegate<Int>(savedStateHandle)

    /**
     * postId must stay declared above this, because the initializer reads it while the flow is
     * built.
     */
    val statistics: Flow<Statistic> = entriesRepo.observeEntry(postId).map { entry ->
        val counters = entry?.counters
        /**
         * A null entry or counters gives 0 views and 0 hits, so it becomes Statistic(0, 0, null).
         */
        val views = counters?.views ?: 0
        val hits = counters?.hits ?: 0
        val reads = counters?.reads

        Statistic(views, hits, reads)
    }
}
