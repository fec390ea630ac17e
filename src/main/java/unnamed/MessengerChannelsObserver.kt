/*
 * Handles values delivered to a MessengerChannelsFragment, and the constructor's branch decides
 * how each value is read. Branch 0 reads the value as the item list for the adapter. Branch 1
 * reads it as a pair of a State and an optional message, which drives the state view and the
 * refresh indicator. Any other branch reads it as a flag that shows or hides the search keyboard.
 * Every branch but 0 dereferences fragment.binding with !!, so values must arrive only while the
 * binding is set.
 */
package unnamed

import ru.galnelio.core_utils.context.ktx.getStringSafe
import ru.galnelio.core_utils.view.ktx.hideKeyboard
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment
import ru.galnelio.osnova.mvvm.model.MessengerChannelsModel
import ru.galnelio.osnova.mvvm.model.MessengerChannelsModel.State

class MessengerChannelsObserver(
    private val fragment: MessengerChannelsFragment,
    private val branch: Int
) : (Any?) -> Unit {
    /**
     * Each call casts value to the type its branch expects, so a value that is not a List, a Pair
     * or a Boolean throws ClassCastException instead of being ignored.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val items = value as List<Nothing>
                fragment.adapter.value.updateItems(-1, items, true)
            }

            1 -> {
                val (state, message) = value as Pair<MessengerChannelsModel.State, out Any?>
                // If a value arrives after the binding is cleared, this throws
                // NullPointerException.
                val binding = fragment.binding!!

                when (state) {
                    State.LOADING -> {
                        binding.stateView.showLoading()
                    }

                    State.OK -> {
                        binding.stateView.showContent()
                        // Every state except LOADING turns refreshing off, so a refresh ends on
                        // any result.
                        binding.refreshLayout.setRefreshing(false)
                    }

                    State.EMPTY -> {
                        binding.refreshLayout.setRefreshing(false)
                        // Clears the adapter so old items do not stay under the empty message.
                        fragment.adapter.value.submitList(emptyList())
                        binding.stateView.setMessage(2132018090)
                    }

                    State.ERROR -> {
                        binding.refreshLayout.setRefreshing(false)

                        // When items are already listed, the error goes to a toast and the list
                        // stays visible; the state view shows the error only when there is nothing
                        // else to show.
                        if (fragment.adapter.value.items.isNotEmpty()) {
                            fragment.showToast(message)
                        } else {
                            if (message != null) {
                                // A non-null message that is neither an Int nor a String matches
                                // no case below and leaves the state view unchanged.
                                val stateView = binding.stateView
                                val onRetry = { fragment.load() }
                                // A message is either a string resource id or ready text
                                when (message) {
                                    is Int -> {
                                        val text = getStringSafe(message, stateView.context)
                                        // If the id does not resolve to text, no error is applied
                                        // and the view keeps its previous content.
                                        if (text != null) {
                                            stateView.applyErrorMessage(text, onRetry)
                                        }
                                    }

                                    is String -> stateView.applyErrorMessage(message, onRetry)
                                }
                            } else {
                                // With no message, the same number as in the EMPTY case is passed.
                                binding.stateView.setMessage(2132018090)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any branch other than 0 and 1 lands here.
                val isSearchVisible = value as Boolean
                val binding = fragment.binding!!

                if (isSearchVisible) {
                    binding.searchInput.showKeyboard()
                } else {
                    // Closing search also drops focus and typed text, so the query does not carry
                    // over to the next time it opens.
                    binding.searchInput.apply {
                        hideKeyboard()
                        clearFocus()
                        text?.clear()
                    }
                }
            }
        }
    }
}
