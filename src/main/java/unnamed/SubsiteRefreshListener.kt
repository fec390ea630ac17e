/*
 * Ties a SubsiteFragment to swipe-to-refresh and inset updates. A swipe refreshes the view model,
 * and each update places the top container below the status bar.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2

class SubsiteRefreshListener(
    private val fragment: SubsiteFragment
) : SwipeRefreshLayout2.OnRefreshListener, WCompatUtil.OnLayoutParamsUpdate {

    override fun onRefresh() {
        fragment.viewModel.refreshData(true)
    }

    /**
     * Only statusBarHeight is read, and the other parameters are ignored. Binding must be non-null
     * here, or this throws.
     */
    override fun updateLayoutParams(
        params: ViewGroup.MarginLayoutParams?,
        systemBars: Insets,
        keyboard: Boolean,
        navMode: Int,
        statusBarHeight: Int
    ) {
        fragment.binding!!.topContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, statusBarHeight, 0, 0)
        }
        fragment.binding!!.statusBarView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = statusBarHeight
        }
    }

}
