/*
 * Receives a fragment result for the discovery screen: mode 0 copies a returned search string into
 * the toolbar, while any other mode turns search off in the view model.
 */
package unnamed

import android.os.Bundle
import ru.galnelio.osnova.mvvm.discovery.DiscoveryFragment

class DiscoveryBundleCallback(
    private val fragment: DiscoveryFragment,
    private val mode: Int
) : (String, Bundle) -> Unit {
    override fun invoke(resultKey: String, bundle: Bundle) {
        when (mode) {
            0 -> {
                // resultKey is not checked; a missing key or a null string value does nothing.
                bundle.keySet()
                    .firstOrNull { it == "search-text-result-key" }
                    ?.let { bundle.getString(it) }
                    ?.let { query ->
                        fragment.binding!!.toolbar.setSearchText(query)
                    }
            }

            else -> fragment.viewModel.isSearchActive.value = false
        }
    }
}
