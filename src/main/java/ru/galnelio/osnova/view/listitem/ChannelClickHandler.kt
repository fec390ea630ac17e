package ru.galnelio.osnova.view.listitem

import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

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
