/*
 * Registers, on a PayloadResultHandler, the payload handlers for one of four list item kinds,
 * chosen by the integer kind. Each branch casts the held item to the class it expects, then adds
 * pairs that map a payload class to a handler built around that item. Kinds 0, 1 and 2 pick the
 * block, bottom and quiz items, and any other value treats the item as a post top item.
 */
package ru.galnelio.osnova.view.listitem.entry.screen

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

/**
 * The kind and the item class must match. For example, kind 0 with an EntryQuizListItem fails the
 * cast with a ClassCastException.
 */
class EntryPayloadHandler(private val item: ListItem, private val kind: Int) :
    Function1<PayloadResultHandler, Unit> {

    override fun invoke(result: PayloadResultHandler) {
        when (kind) {
            0 -> {
                val it = item as EntryBlockListItem
                result.handlers.add(
                    Pair(EntryBlockListItem.ChangedBlock::class, EntryBlockChangeHandler(it))
                )
            }
            // The bottom item gets four pairs, one for each change type: view counters, reactions,
            // gift button and repost count.
            1 -> {
                val it = item as EntryBottomListItem
                result.handlers.add(
                    Pair(EntryBottomListItem.ChangedViewCounters::class, EntryBottomViewCountersHandler(it))
                )
                result.handlers.add(
                    Pair(EntryBottomListItem.ChangedReactionCounters::class, EntryBottomReactionCountersHandler(it))
                )
                result.handlers.add(
                    Pair(EntryBottomListItem.ChangedGiftButtonState::class, EntryBottomGiftButtonHandler(it))
                )
                result.handlers.add(
                    Pair(EntryBottomListItem.ChangedRepostCountState::class, EntryBottomRepostCountHandler(it))
                )
            }
            2 -> {
                val it = item as EntryQuizListItem
                result.handlers.add(
                    Pair(EntryQuizListItem.ChangedIsHidden::class, EntryQuizHiddenHandler(it))
                )
                result.handlers.add(
                    Pair(EntryQuizListItem.ChangedBlock::class, EntryQuizBlockHandler(it))
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2, negative values included, reaches this branch.
                val it = item as PostTopListItem
                result.handlers.add(
                    Pair(PostTopListItem.IsSubscriptionStateChangedPayload::class, PostTopSubscriptionHandler(it))
                )
            }
        }
    }

}
