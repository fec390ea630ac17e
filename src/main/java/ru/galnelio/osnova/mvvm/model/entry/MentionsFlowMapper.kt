/*
 * Turns mention suggestions into compact subsite list items, each wired to the model's mention
 * listener; only mentions flagged isChatGpt get the model's accent brush on their title.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_common.compose.size.ContentSize
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState
import ru.galnelio.osnova.view.widget.comment.model.MentionUi

class MentionsFlowMapper(
    private val model: EntryModel
) {
    suspend operator fun invoke(
        items: List<MentionUi>
    ): List<SubsiteItemListItem> {
        // Presized to the input, since each mention yields exactly one item, kept in input order.
        val list: MutableList<SubsiteItemListItem> = ArrayList(items.size)
        items.forEach { item: MentionUi ->
            val state: SubsiteItemState = SubsiteItemState(
                id = item.userId,
                title = createPlain(item.name),
                titleBrush = model.accentBrush.takeIf { item.isChatGpt },
                subtitle = createPlain(item.mentionName),
                avatarFileSource = item.avatar,
                contentSize = ContentSize.Compact,
                badgeFileSource = item.badge
            )
            val data: SubsiteItemListItem.Data = SubsiteItemListItem.Data(state)
            val listItem: SubsiteItemListItem = SubsiteItemListItem(data)
            // Items are built fresh on every call, so each new item needs the listener assigned
            // here.
            listItem.listener = model.mentionListener
            list += listItem
        }
        return list
    }
}
