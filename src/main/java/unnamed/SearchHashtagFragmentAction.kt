/*
 * Applies a value from SearchHashtagFragment to its UI, with caseId fixing which action runs:
 * syncing the search text, navigating up, setting the refresh state, updating the list, or showing
 * or hiding the keyboard. Each branch casts the value to the type it expects, and the binding must
 * exist. It always returns Unit.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment

class SearchHashtagFragmentAction(
    val fragment: SearchHashtagFragment,
    val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (caseId) {
            // Equal text is skipped because setText resets the cursor and fires text watchers
            // again.
            0 -> if (fragment.binding!!.searchInput.text.toString() != value as String) {
                fragment.binding!!.searchInput.setText(value)
            }

            1 -> fragment.navigateUpOrFinish()

            2 -> {
                fragment.binding!!.refreshLayout.isRefreshing = value as Boolean
                // The state view is hidden only while refreshing; false leaves it as it is.
                if (value) {
                    fragment.binding!!.stateView.hide()
                }
            }

            3 -> fragment.adapter.also {
                // If both lists are empty, both ids are null and the flag below is true.
                val contentId = (it.items.firstOrNull() as ListItem?)?.uid?.contentId
                val uid = (value as List<ListItem>).firstOrNull()?.uid?.contentId
                // The flag is true when the first item keeps its contentId; for example, an old
                // first id of 5 and a new first id of 5 pass true.
                it.updateItems(-1, value, contentId == uid)
            }

            else -> {
                val toolbarSearch = fragment.binding!!.toolbarSearch
                val inputMethodManager = toolbarSearch.context.getSystemService("input_method") as InputMethodManager
                if (value as Boolean) {
                    // Flag 1 is SHOW_IMPLICIT; hiding is attempted only while the input method
                    // manager is active.
                    inputMethodManager.showSoftInput(toolbarSearch, 1)
                } else if (inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(toolbarSearch.windowToken, 0)
                }
            }
        }
        return Unit
    }
}
