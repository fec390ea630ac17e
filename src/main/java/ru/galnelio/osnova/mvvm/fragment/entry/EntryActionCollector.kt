/*
 * Turns each EntryObject the model emits into navigation to another entry screen. The navigation
 * passes the entry key, the action's enum ordinal and a comment id, tagged with a POST referrer.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateWithDefaultOptions
import ru.galnelio.osnova.modules.entries.EntryObject

class EntryActionCollector(private val fragment: EntryFragment) : FlowCollector<EntryObject> {
    override suspend fun emit(value: EntryObject) {
        with(fragment) {
            // A null commentId is sent as 0L.
            findNavController().navigateWithDefaultOptions(
                GraphsDirections.entry(
                    value.entryKey,
                    value.action.ordinal,
                    value.commentId ?: 0L,
                    referrerType = Referrer.Type.POST
                )
            )
        }
    }
}
