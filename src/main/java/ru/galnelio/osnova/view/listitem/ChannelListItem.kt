/*
 * Builds one messenger channel row for the shared recycler adapter. The uid comes from the channel
 * id, so a row keeps its identity while its data changes. getChangePayloads compares only the Data
 * pair. onBind first fills the views from Data and then lets ChannelClickHandler attach the tap
 * listener, so every bind also refreshes the click target. The typing line is decided from the
 * wall clock at bind time, against the five-second timeout in the companion object.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemChannelBinding
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

/**
 * A messenger channel row: picture, title, the last message (or that someone is typing), its time
 * and the unread counter. A tap opens the channel.
 */
data class ChannelListItem(
    val data: Data,
    val listener: Listener
) : ListItem {

    /**
     * lastTypingTime: when a member last typed in the channel (ms), null if nobody did.
     */
    data class Data(
        val channel: MessengerChannelPOJO?,
        val lastTypingTime: Long?
    )

    interface Listener {
        fun onChannelClick(channelId: String)
    }

    /**
     * Kotlin's hashCode on a null value returns 0, so every item without a channel gets the same
     * first uid part.
     */
    override val uid: AdapterUid
        get() = AdapterUid(data.channel?.channelId.hashCode().toLong(), 0L, R.layout.listitem_channel)

    /**
     * Exactly one result is added per comparison. It is IsContentEquals when both Data values are
     * equal by data-class equality (channel and lastTypingTime), and CalculateImpossible
     * otherwise. The listener takes no part in the comparison, and a newItem of another class
     * throws ClassCastException at the cast.
     */
    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        val item = newItem as ChannelListItem
        add(if (this@ChannelListItem.data == item.data) PayloadResult.IsContentEquals else PayloadResult.CalculateImpossible)
        default(PayloadResult.IsContentEquals)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The click listener is set again on every bind, so a recycled holder never keeps the previous
     * item's channel id.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(data)
        ChannelClickHandler(this).handlePost(holder)
    }

    class ViewHolder(val binding: ListitemChannelBinding) : BaseViewHolder(binding.root) {

        fun bind(data: Data) = with(binding) {
            val channel = data.channel
            avatar.load(channel?.picture) {
                placeholder(R.drawable.source_placeholder_server)
                error(R.drawable.source_placeholder_server)
            }
            title.text = channel?.title
            val lastMessage = channel?.lastMessage
            // Someone typed within the last few seconds: that replaces the last message's text.
            val typing = data.lastTypingTime?.let { System.currentTimeMillis() - it < TYPING_TIMEOUT } == true
            // The cases are checked top to bottom. For example, an authorTitle of "Team" with a
            // null text gives "Team: ", while an empty authorTitle shows the bare text.
            message.text = when {
                typing -> root.context.getString(R.string.messenger_typing)
                lastMessage == null -> null
                lastMessage.authorTitle.isNullOrEmpty() -> lastMessage.text
                else -> "${lastMessage.authorTitle}: ${lastMessage.text.orEmpty()}"
            }
            // Without a last message the row shows the channel's update time, and with neither
            // value the date text is null.
            date.text = (lastMessage?.dtCreated ?: channel?.dtUpdated)?.let { DateHelper(root.context).formatRecent(it) }
            val unread = channel?.unreadCount ?: 0
            // A zero or negative count hides the counter, though its text is still set.
            counter.isVisible = unread > 0
            counter.text = unread.toString()
        }

        /**
         * A null channelId passes a null listener, so tapping a row without a channel does
         * nothing.
         */
        fun setClickListener(channelId: String?, listener: Listener) {
            binding.root.setOnClickListener(
                channelId?.let { id -> View.OnClickListener { view -> onChannelClick(id, listener, view) } }
            )
        }

        companion object {
            @JvmStatic
            fun onChannelClick(channelId: String, listener: Listener, view: View) {
                listener.onChannelClick(channelId)
            }
        }
    }

    private companion object {
        /**
         * Example: typing at time T still shows the typing line at T plus 4999 ms and shows the
         * message again from T plus 5000 ms. A lastTypingTime later than the current time also
         * counts as typing, because the difference is negative.
         */
        const val TYPING_TIMEOUT = 5_000L
    }
}

/**
 * Wraps the item so the adapter's post-handler step, and onBind, can reattach the row's tap
 * listener with this item's channel id and listener.
 */
class ChannelClickHandler(
  private val item: ChannelListItem
) : PayloadResultHandler.PostHandler<RecyclerView.ViewHolder> {
  /**
   * Throws ClassCastException for any holder but ChannelListItem.ViewHolder; channelId is null
   * when the item has no channel.
   */
  override fun handlePost(holder: RecyclerView.ViewHolder) {
    val viewHolder = holder as ChannelListItem.ViewHolder
    viewHolder.setClickListener(
      item.data.channel?.channelId,
      item.listener
    )
  }
}
