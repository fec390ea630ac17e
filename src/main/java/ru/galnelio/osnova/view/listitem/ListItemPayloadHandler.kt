/*
 * Applies a read-status change to a bound notification row without a full rebind. The item
 * registers this handler for ReadStatusChanged payloads, and the handler animates the row's read
 * indicator to the new status.
 */
package ru.galnelio.osnova.view.listitem

import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

class ListItemPayloadHandler(
    private val type: ProfileNotificationListItem
) : PayloadResultHandler.ChangeHandler<RecyclerView.ViewHolder> {
    override fun handleChange(holder: RecyclerView.ViewHolder, payload: ChangedPayload): Boolean {
        holder as ProfileNotificationListItem.ViewHolder
        holder.updateReadIndicator((payload as ProfileNotificationListItem.ReadStatusChanged).newStatus, true)
        return true
    }
}
