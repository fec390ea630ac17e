/*
 * Handles the discovery toolbar's actions, with the kind fixed at construction choosing which one.
 * Branches that touch search state reach the fragment through the toolbar's listener, which must
 * be a DiscoveryFragment$toolbarListener$1. They write the fragment's view model state first and
 * only then build the reset block for the search fragment's view model. A null listener skips that
 * work without any error.
 */
package unnamed

import androidx.lifecycle.ViewModelKt

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.scheduling.DefaultIoScheduler

import ru.galnelio.osnova.mvvm.discovery.`DiscoveryFragment$toolbarListener$1`
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.`DiscoverySearchViewModel$onResetSearchRequested$$inlined$launchOnScope$default$1`
import ru.galnelio.osnova.mvvm.discovery.view.DiscoveryToolbar

class DiscoveryToolbarClickHandler(@JvmField val toolbar: DiscoveryToolbar, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val toolbar = this.toolbar
        when (kind) {
            0 -> {
                // Leaves search mode, clears the query and resets the search results.
                val listener = toolbar.listener
                if (listener != null) {
                    val fragment = (listener as `DiscoveryFragment$toolbarListener$1`).`this$0`
                    val viewModel = fragment.viewModel
                    viewModel.searchActive.value = false
                    viewModel.searchQuery.value = ""
                    // If the fragment has no search fragment, this throws NullPointerException
                    // after searchActive and searchQuery were already written, so those changes
                    // stay while the reset call is never reached.
                    val searchFragment = fragment.searchFragment!!
                    val searchViewModel = searchFragment.viewModel
                    BuildersKt.b(ViewModelKt.a(searchViewModel), DefaultIoScheduler.c, CoroutineStart.DEFAULT,
                            `DiscoverySearchViewModel$onResetSearchRequested$$inlined$launchOnScope$default$1`(null,
                            searchViewModel))
                }
                return Unit
            }
            1 -> return DiscoveryToolbar.onQueryChanged(toolbar, p1 as String)
            // Unlike kind 0, searchActive is left as it is, and setQuery("") on the toolbar runs
            // even when the listener is null.
            2 -> {
                // Clears the query and resets the search results.
                val listener = toolbar.listener
                if (listener != null) {
                    val fragment = (listener as `DiscoveryFragment$toolbarListener$1`).`this$0`
                    fragment.viewModel.searchQuery.value = ""
                    val searchFragment = fragment.searchFragment!!
                    val searchViewModel = searchFragment.viewModel
                    BuildersKt.b(ViewModelKt.a(searchViewModel), DefaultIoScheduler.c, CoroutineStart.DEFAULT,
                            `DiscoverySearchViewModel$onResetSearchRequested$$inlined$launchOnScope$default$1`(null,
                            searchViewModel))
                }
                toolbar.setQuery("")
                return Unit
            }
            else -> {
                // Activates search while the toolbar is disabled.
                if (toolbar.state == DiscoveryToolbar.State.DISABLED) {
                    // Reached only in the DISABLED state; in any other state the call returns Unit
                    // with nothing changed, and unlike kinds 0 and 2 no reset is started here.
                    val listener = toolbar.listener
                    if (listener != null) {
                        val fragment = (listener as `DiscoveryFragment$toolbarListener$1`).`this$0`
                        val viewModel = fragment.viewModel
                        viewModel.searchActive.value = true
                        viewModel.searchFocused.value = true
                    }
                }
                return Unit
            }
        }
    }
}
