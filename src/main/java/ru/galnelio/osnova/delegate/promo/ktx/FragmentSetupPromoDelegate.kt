/*
 * Shows a promo popup menu on the fragment's view each time the delegate emits a promo, and routes
 * the item that dismissed the menu back to the delegate.
 */
package ru.galnelio.osnova.delegate.promo.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.promo.PromoDelegate
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

fun BaseFragment.setupPromoDelegate(delegate: PromoDelegate) {
    // Without a view nothing is set up, so call this only after the view exists.
    val parent = view ?: return
    val menu = OsnovaMenu(parent)
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops below STARTED and restarts on return.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The dismiss listener is replaced on every emission, so it always acts on the latest
            // promo's id.
            delegate.menuFlow.collect { promo ->
                menu.show(promo.point, promo.items)
                // ids of the promo popup menu items
                menu.dismissListener = { id ->
                    when (id) {
                        150 -> { delegate.onCopyPromoTokenClicked(promo.id) }
                        // Any other id does nothing.
                        151 -> { delegate.showBooster(parentFragmentManager, promo.id) }
                    }
                }
            }
        }
    }
}
