/*
 * Handles a TextView editor action for one of three screens chosen by id, and treats only the
 * search IME action as handled. Id 0 hides the keyboard, id 1 restarts a hashtag search from the
 * first page, and any other id calls the toolbar item's search callback. Returning true consumes
 * the action, while false leaves it to default handling.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.galnelio.core_utils.view.ktx.hideKeyboard

class EditorActionHandler(val id: Int, val captured: Any?) : TextView.OnEditorActionListener {
    override fun onEditorAction(p1: TextView, p2: Int, p3: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                (captured as ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment).let { f ->
                    p1.let { textView ->
                        if (p2 == EditorInfo.IME_ACTION_SEARCH) {
                            // Empty input is not consumed, so pressing search on a blank field
                            // does nothing and returns false.
                            if (!textView.text.isNullOrEmpty()) {
                                // binding!! throws a NullPointerException if binding is null at
                                // the moment the action arrives.
                                f.binding!!.searchInput.hideKeyboard()
                                return true
                            }
                            false
                        } else false
                    }
                }
            }
            1 -> {
                (captured as ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment).let { f ->
                    p1.let { textView ->
                        if (p2 == EditorInfo.IME_ACTION_SEARCH) {
                            if (!textView.text.isNullOrEmpty()) {
                                val text = textView.text.toString()
                                // Resets paging so the endless scroll listener counts the new
                                // results from page 1 with no previous items.
                                f.endlessScrollListener.apply {
                                    currentPage = 1
                                    previousTotal = 0
                                }
                                f.shouldBlockBack()
                                f.searchModel.apply {
                                    query = text
                                    // query was just set to text, so this searches the typed text
                                    // starting at offset 0.
                                    search(0, f.searchModel.query)
                                }
                                return true
                            }
                            false
                        } else false
                    }
                }
            }
            else -> {
                (captured as ru.galnelio.core_common.view.toolbar.widgets.ToolbarEditTextItem).let { item ->
                    if (p2 == EditorInfo.IME_ACTION_SEARCH) {
                        // Unlike ids 0 and 1, this runs even when the field is empty.
                        item.data.onSearchAction.invoke()
                        true
                    } else {
                        false
                    }
                }
            }
        }

    }
}
