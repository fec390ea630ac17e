/*
 * Each time handlePost runs, it sets the root click listener of a chat message view holder from
 * the data and listener of the item captured at construction.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import ru.galnelio.osnova.view.listitem.ChatMessageListItem

public class ChatMessagePostHandler(
    val item: ChatMessageListItem
) : PayloadResultHandler.PostHandler<RecyclerView.ViewHolder> {
    /**
     * The holder must be a ChatMessageListItem.ViewHolder, else the cast throws.
     */
    override fun handlePost(holder: RecyclerView.ViewHolder) {
        (holder as ChatMessageListItem.ViewHolder).setRootClickListener(item.data, item.listener)
    }
}
