/*
 * Provides one no-argument callback for several HomeChildFragment tasks, chosen by the selector.
 * Selectors 0, 2 and 3 build the loader adapter, the footer adapter and a ConcatAdapter that joins
 * the two. The other selectors load more items, open the tasks section, or retry a refresh.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.LoaderAdapter
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.view.widget.navigation.findBottomNavBarNavigation
import androidx.navigation.fragment.findNavController

class HomeChildFragmentAction(
    private val fragment: HomeChildFragment,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                LoaderAdapter(15).apply {
                    // The load-more callback is a new instance with selector 1, so reaching the
                    // list end calls loader.loadMore on the same fragment.
                    loadMoreCallback = HomeChildFragmentAction(fragment, 1)
                }
            }
            1 -> {
                fragment.model.loader.loadMore()
                Unit
            }
            2 -> {
                LoaderFooterAdapter().apply {
                    // Retrying from the footer goes through the default branch, which refreshes
                    // only when the device is online.
                    onRetry = HomeChildFragmentAction(fragment, 5)
                }
            }
            3 -> {
                // Reads both adapters from the fragment, so they must already be created, and
                // footerAdapter.value must hold a LoaderFooterAdapter or the cast throws.
                ConcatAdapter(
                    fragment.loaderAdapter,
                    fragment.footerAdapter.value as LoaderFooterAdapter
                )
            }
            4 -> {
                // Logged-in users switch to the tasks tab in the bottom bar, and other users are
                // sent to the tasks onboarding graph.
                if ((fragment.auth as AuthImpl).isLoggedIn()) {
                    fragment.findBottomNavBarNavigation()?.selectTabById(R.id.item_bottom_navigation_tasks, null)
                } else {
                    fragment.findNavController().navigate(GraphsDirections.actionGlobalTasksOnboardeeGraph())
                }
                Unit
            }
            else -> {
                // Any selector not matched above, including 5, lands here; offline, the loader is
                // left untouched and a connection error toast is shown.
                if (fragment.networkManager.isOnline()) {
                    fragment.model.loader.refresh()
                } else {
                    fragment.showToast(R.string.common_connection_error)
                }
                Unit
            }
        }
    }
}
