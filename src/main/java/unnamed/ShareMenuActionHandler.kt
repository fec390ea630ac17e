/*
 * Uses mode to pick one of three behaviours. It forwards a text-field change together with the
 * stored index, dispatches a share-menu item id to a delegate's callback for that index, or
 * inserts a collection into a list at that index. target holds the callback, the delegate or the
 * elements, depending on mode. The secondary constructor selects the insertion case by passing
 * mode 2.
 */
package unnamed

import ru.galnelio.feature_analytics_impl.AnalyticsManagerImpl
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegateImpl
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

class ShareMenuActionHandler(
    val index: Int,
    val mode: Int,
    val target: Any?
) : (Any?) -> Any? {
    /**
     * Any mode other than 0 or 1 inserts, so passing 2 here is enough to select insertion.
     */
    constructor(index: Int, elements: Collection<*>) : this(index, 2, elements)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onTextFieldChanged = target as (Int, BlockTextField) -> Any?
                onTextFieldChanged(index, p1 as BlockTextField)
                return Unit
            }
            1 -> {
                val delegate = target as PostShareMenuDelegateImpl
                val itemId = p1 as Int
                val analyticsManager = delegate.analyticsManager
                // An id that matches no PostShareMenuItem is ignored without any callback or
                // analytics.
                val item = PostShareMenuItem.entries.firstOrNull { it.id == itemId }
                if (item != null) {
                    // The first three menu items are also reported to analytics
                    when (item.ordinal) {
                        // Branches follow the enum ordinal, so reordering PostShareMenuItem
                        // entries changes which callback an id reaches; when callback is null the
                        // call is skipped, but the analytics event for the first three items is
                        // still logged.
                        0 -> {
                            (analyticsManager as AnalyticsManagerImpl).logEvent(null, delegate.analyticsEventName(item))
                            delegate.callback?.copyLink(index)
                        }
                        1 -> {
                            (analyticsManager as AnalyticsManagerImpl).logEvent(null, delegate.analyticsEventName(item))
                            delegate.callback?.share(index)
                        }
                        2 -> {
                            (analyticsManager as AnalyticsManagerImpl).logEvent(null, delegate.analyticsEventName(item))
                            delegate.callback?.openInBrowser(index)
                        }
                        3 -> delegate.callback?.report(index)
                        4 -> delegate.callback?.hide(index)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            else -> {
                // Returns addAll's Boolean, true when the list changed; index must lie within
                // 0..size of the list, so 0 prepends the elements and size appends them.
                @Suppress("UNCHECKED_CAST")
                return (p1 as MutableList<Any?>).addAll(index, target as Collection<Any?>)
            }
        }
    }
}
