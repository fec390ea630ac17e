/*
 * Applies a ChangedEntry payload to an EmptyPostFeedFooterListItem: it stores the payload's entry
 * on the item, rebinds the given holder and returns true. Equality and hash come from a function
 * reference built from the item plus a fixed method name and signature, so two handlers for the
 * same item compare equal.
 */
package ru.galnelio.osnova.view.listitem.entry.feed

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

internal class EmptyPostFeedFooterListItemChangeHandler(
    val item: EmptyPostFeedFooterListItem
) : PayloadResultHandler.ChangeHandler<RecyclerView.ViewHolder>, FunctionAdapter {
    override fun handleChange(holder: RecyclerView.ViewHolder, payload: ChangedPayload): Boolean {
        // Both casts assume the handler is registered only for ChangedEntry payloads on this
        // item's ViewHolder, as EmptyPostFeedFooterListItem.handlePayloads does; any other type
        // throws.
        val viewHolder = holder as EmptyPostFeedFooterListItem.ViewHolder
        item.entry = (payload as EmptyPostFeedFooterListItem.ChangedEntry).value
        item.bindHolder(viewHolder)
        return true
    }

    // Handlers are equal when they refer to the same item's updateWithChangedEntry function
    override fun equals(other: Any?): Boolean {
        if (other is PayloadResultHandler.ChangeHandler<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(
        2,
        item,
        EmptyPostFeedFooterListItem::class.java,
        "updateWithChangedEntry",
        "updateWithChangedEntry(Lru/galnelio/osnova/view/listitem/entry/feed/EmptyPostFeedFooterListItem\$ViewHolder;Lru/galnelio/core_recyclerview/adapter/diff/ChangedPayload;)Z",
        0
    )

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
