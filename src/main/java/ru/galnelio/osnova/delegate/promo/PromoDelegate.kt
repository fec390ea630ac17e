package ru.galnelio.osnova.delegate.promo

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow
import ru.galnelio.feature_promo.ui.PromoListItem
import ru.galnelio.osnova.mvvm.model.entry.Menu

interface PromoDelegate {
    /**
     * Snackbar items arrive as a raw list, so the element type is unchecked.
     */
    interface Callback {
        fun onSnackbarItems(items: List<*>)
    }

    /** The popup menus that a promo's menu button asks for. */
    val menuFlow: Flow<Menu>

    fun onCopyPromoTokenClicked(id: Long)

    fun showBooster(fragmentManager: FragmentManager, id: Long)

    fun PromoDelegate.setCallback(callback: Callback)

    fun PromoDelegate.delegatedPromoListener(): PromoListItem.Listener
}
