/*
 * Wraps two unrelated callbacks in one Function1 and picks one by kind: 14 passes the argument as
 * a category to the chips view's listener, skipped if that listener is null, and 21 publishes it
 * as a filter result from the filter fragment. Any other kind does nothing.
 */
package unnamed

import androidx.core.os.bundleOf

import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.view.listitem.CategoryChipsView

class CaseDispatchFunction2(@JvmField val kind: Int, @JvmField val target: Any?) :
    Function1<Any?, Any?> {
    /**
     * The casts of target and p1 throw if they do not match what kind expects, and every branch
     * returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
      return when (this.kind) {
         14 -> {
   (target as CategoryChipsView).listener?.onCategoryClick(p1 as CompanyCategoryUiModel)
   Unit
}

         21 -> {
   val fragment = target as DiscoveryFilterFragment
   val filter = p1 as DiscoveryFilter
   fragment.setFragmentResult("filter-request-key", bundleOf("filter-bundle-key" to filter))
   Unit
}

         else -> Unit
         }
   }
}
