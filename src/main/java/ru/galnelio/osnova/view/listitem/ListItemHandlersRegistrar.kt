/*
 * Fills a PayloadResultHandler with the handlers for one list item's diff payloads. The number
 * type picks the item's class, and the item is cast to that class. Each payload class it can
 * produce is then paired with a handler bound to the item and added to postHandlers. Channel and
 * chat message items also add one handler to pendingPayloads. The registrar is itself a function
 * of the handler, so it is called with the handler to fill.
 */
package ru.galnelio.osnova.view.listitem

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler
import unnamed.ChatMessagePostHandler

/**
 * type must match item's class: 0 CategoryChipsListItem, 1 ChannelListItem, 2 ChatMessageListItem,
 * 3 CommentsStartListItem, 4 ProfileNotificationListItem, any other SubsiteItemListItem; a
 * mismatch makes the cast in invoke throw ClassCastException.
 */
class ListItemHandlersRegistrar(
  private val item: ListItem,
  private val type: Int
) : (PayloadResultHandler) -> Unit {
  /**
   * Only adds to handler's lists; nothing already there is removed or replaced.
   */
  override fun invoke(handler: PayloadResultHandler) {
    // A type outside 0..4, for example 7 or -1, takes the else branch and is cast as a subsite
    // item.
    when (type) {
      0 -> {
        val typedItem = item as CategoryChipsListItem
        handler.postHandlers.add(Pair(CategoryChipsListItem.ChangedCategories::class, CategoryChipsChangeHandler(typedItem)))
      }
      1 -> {
        val typedItem = item as ChannelListItem
        handler.postHandlers.add(Pair(ChannelListItem.ChangedStatus::class, ChannelStatusHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedLastTypingData::class, ChannelLastTypingDataHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedIsOnline::class, ChannelIsOnlineHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedIsMuted::class, ChannelIsMutedHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedUnreadCount::class, ChannelUnreadCountHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedLastMessage::class, ChannelLastMessageHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedTitle::class, ChannelTitleHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedPicture::class, ChannelPictureHandler(typedItem)))
        handler.postHandlers.add(Pair(ChannelListItem.ChangedDtUpdated::class, ChannelDtUpdatedHandler(typedItem)))
        // Besides the pairs keyed by payload class, channels put a click handler into
        // pendingPayloads, which holds handlers without a payload class.
        handler.pendingPayloads.add(ChannelClickHandler(typedItem))
      }
      2 -> {
        val typedItem = item as ChatMessageListItem
        handler.postHandlers.add(Pair(ChatMessageListItem.ChangedStatus::class, ChatMessageStatusHandler(typedItem)))
        handler.postHandlers.add(Pair(ChatMessageListItem.ChangedIsSelected::class, ChatMessageIsSelectedHandler(typedItem)))
        handler.postHandlers.add(Pair(ChatMessageListItem.ChangedIsSelectEnabled::class, ChatMessageIsSelectEnabledHandler(typedItem)))
        // Chat messages likewise add a handler to pendingPayloads after their three keyed pairs.
        handler.pendingPayloads.add(ChatMessagePostHandler(typedItem))
      }
      3 -> {
        val typedItem = item as CommentsStartListItem
        handler.postHandlers.add(Pair(CommentsStartListItem.ChangedSortPosition::class, CommentsSortPositionHandler(typedItem)))
        handler.postHandlers.add(Pair(CommentsStartListItem.ChangedIsLoading::class, CommentsIsLoadingHandler(typedItem)))
        handler.postHandlers.add(Pair(CommentsStartListItem.ChangedCommentsCount::class, CommentsCountHandler(typedItem)))
        handler.postHandlers.add(Pair(CommentsStartListItem.ChangedSubscribeThread::class, CommentsSubscribeThreadHandler(typedItem)))
      }
      4 -> {
        val typedItem = item as ProfileNotificationListItem
        handler.postHandlers.add(Pair(ProfileNotificationListItem.ReadStatusChanged::class, ProfileNotificationReadStatusHandler(typedItem)))
      }
      else -> {
        // This fallback registers a single pair, for the subscribed state payload.
        val typedItem = item as SubsiteItemListItem
        handler.postHandlers.add(Pair(SubsiteItemListItem.ChangedSubscribedStatePayload::class, SubsiteSubscribedStateHandler(typedItem)))
      }
    }
  }
}
