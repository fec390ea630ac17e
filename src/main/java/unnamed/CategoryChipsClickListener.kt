/*
 * Sets the view model's selectedFilter to the picked category's id through item.spare. Both kind
 * branches do the same thing, and a null spare drops the selection.
 */
package unnamed

import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.osnova.view.listitem.CategoryChipsListItem
import ru.galnelio.osnova.view.listitem.CategoryChipsView

class CategoryChipsClickListener(val item: CategoryChipsListItem, val kind: Int) : CategoryChipsView.Listener {
  override fun onCategorySelected(category: CompanyCategoryUiModel) {
    when (kind) {
      0 -> {
        val spare = item.spare
        if (spare != null) {
          spare.viewModel.selectedFilter.value = category.id
        }
      }
      else -> {
        val spare2 = item.spare
        if (spare2 != null) {
          spare2.viewModel.selectedFilter.value = category.id
        }
      }
    }
  }
}
