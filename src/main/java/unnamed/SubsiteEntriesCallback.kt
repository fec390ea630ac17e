/*
 * Kind 0 builds a footer-aware adapter and wires its load-more and retry hooks to new instances of
 * this class for the same fragment, with kinds 1 and 2. Kind 1 requests the next page. Any other
 * kind retries loading only when online and otherwise shows a connection toast.
 */
package unnamed

import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.mvvm.fragment.SubsiteEntriesFragment

class SubsiteEntriesCallback(val fragment: SubsiteEntriesFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val adapter = ListAdapterWithFooter(0)
            adapter.onLoadMore = SubsiteEntriesCallback(fragment, 1)
            adapter.onRetry = SubsiteEntriesCallback(fragment, 2)
            adapter
        }
        1 -> {
            val loader = fragment.viewModel.dataLoader
            // Without this guard, scrolling past the last page would keep issuing load requests.
            if (loader.hasMore) {
                loader.load()
            }
            Unit
        }
        else -> {
            if (fragment.networkManager.isOnline()) {
                fragment.viewModel.dataLoader.load()
            } else {
                fragment.showToast(R.string.connection_error)
            }
            Unit
        }
    }
}
