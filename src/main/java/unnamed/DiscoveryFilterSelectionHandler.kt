/*
 * Applies a filter choice from the UI. Type 0 stores it as the view model's sort, any other type
 * stores it as the date, and both then set visibilityState to null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterViewModel
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter

class DiscoveryFilterSelectionHandler(
    val viewModel: DiscoveryFilterViewModel,
    val visibilityState: MutableState<Any?>,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                viewModel.sortState.value = p1 as DiscoveryFilter.Sort
                // Runs only after the cast and the store succeed, so an input of the wrong type
                // throws ClassCastException and leaves visibilityState unchanged.
                visibilityState.value = null
            }
            else -> {
                viewModel.dateState.value = p1 as DiscoveryFilter.Date
                visibilityState.value = null
            }
        }
    }

}
