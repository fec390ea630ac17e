/*
 * Counts ids registered through markRead and flips them to read in updateReadCount. Once read
 * entries make up three quarters of all registered ones, it launches the analytics callback on the
 * IO dispatcher, at most once per instance.
 */
package ru.galnelio.feature_analytics_impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.feature_analytics.ContentReadCountController

class ContentReadCountControllerImpl(
    private val sendFeedAnalytics: suspend (position: Int) -> Unit,
    private val ioCoroutineScope: CoroutineScope,
) : ContentReadCountController {
    private val readStatuses: MutableMap<Int, Boolean> = LinkedHashMap()
    private var analyticsSent: Boolean = false

    private fun sendAnalytics(position: Int) {
        ioCoroutineScope.launch(Dispatchers.IO) {
            sendFeedAnalytics(position)
        }
    }

    override fun updateReadCount(contentId: Int, position: Int) {
        // Ids never passed to markRead are ignored, so they never count toward the ratio.
        if (readStatuses.containsKey(contentId)) {
            readStatuses[contentId] = true
        }

        val filteredStatuses = readStatuses.filterValues { it }
        // With 4 registered ids, the third read gives 3/4 = 0.75 and sends. With none registered,
        // 0.0/0 is NaN, which never passes.
        if (filteredStatuses.size.toDouble() / readStatuses.size >= RATIO_THRESHOLD && !analyticsSent) {
            analyticsSent = true
            sendAnalytics(position)
        }
    }

    override fun markRead(contentId: Int) {
        if (readStatuses.containsKey(contentId)) return
        readStatuses[contentId] = false
    }

    companion object {
        const val RATIO_THRESHOLD = 0.75
    }
}
