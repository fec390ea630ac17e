/*
 * Builds and drives the paging footer for subsite comments. Id 0 creates the adapter and wires its
 * load-more and retry callbacks to new suppliers with ids 1 and 2, so each callback reads the
 * fragment's view model when it fires. Id 1 loads comments with false. Other ids reload with true
 * only when the network manager reports online, and show a connection toast otherwise.
 */
package unnamed

import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.mvvm.fragment.SubsiteCommentsFragment

class SubsiteCommentsSupplier(
    @JvmField val fragment: SubsiteCommentsFragment,
    @JvmField val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val listAdapterWithFooter = ListAdapterWithFooter()
                // The callbacks keep the fragment reference and run later, so the adapter must not
                // outlive the fragment.
                listAdapterWithFooter.onLoadMore = { SubsiteCommentsSupplier(fragment, 1)() }
                listAdapterWithFooter.onRetry = { SubsiteCommentsSupplier(fragment, 2)() }
                return listAdapterWithFooter
            }
            1 -> {
                fragment.viewModel.loadComments(false)
            }
            else -> if (fragment.networkManager.isOnline()) {
                fragment.viewModel.loadComments(true)
            } else {
                fragment.showToast(R.string.connection_error)
            }
        }
        // Every id except 0 returns Unit.
        return Unit
    }
}
