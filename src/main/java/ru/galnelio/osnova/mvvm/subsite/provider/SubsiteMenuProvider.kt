/*
 * Ownership comes from Auth, and moderator status, subscription and mute state select the rows.
 * The result pairs the anchor point with the chosen items.
 */
package ru.galnelio.osnova.mvvm.subsite.provider

import android.graphics.Point
import javax.inject.Inject
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuData
import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuId
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

/**
 * The subsite screen's "more" menu. Each item's id is the ordinal of its ContextualMenuId, which
 * is what the screen's ContextualMenuHandler reads back.
 */
class SubsiteMenuProvider @Inject constructor(
    private val auth: Auth
) {

    fun createMenuData(
        point: Point,
        showManageAction: Boolean,
        subsite: DBSubsite,
        isModer: Boolean
    ): ContextualMenuData {
        val isOwner = auth.isCurrentSubsite(subsite.id)
        val items = buildList {
            // Moderators see statistics even on their own subsite, since this check ignores
            // ownership.
            if (isModer) add(item(ContextualMenuId.STATS, R.string.title_blog_statistics))
            if (showManageAction && !isOwner) add(item(ContextualMenuId.MESSAGING, R.string.subsite_menu_message))
            add(item(ContextualMenuId.SHARE, R.string.share))
            // A null isSubscribed counts as not subscribed, so no unsubscribe row appears.
            if (subsite.isSubscribed == true && !isOwner) add(item(ContextualMenuId.UNSUBSCRIBE, R.string.unsubscribe))
            // An owner who is not a moderator therefore gets SHARE alone.
            if (!isOwner) {
                add(item(ContextualMenuId.COMPLAINT, R.string.action_complain))
                // Block and unblock are exclusive: a muted subsite offers only unblock.
                if (subsite.isMuted) {
                    add(item(ContextualMenuId.UNBLOCK_SUBSITE, R.string.unblock))
                } else {
                    add(item(ContextualMenuId.BLOCK_SUBSITE, R.string.subsite_menu_block))
                }
            }
        }
        return ContextualMenuData(point, items)
    }

    /**
     * Id and order both use the ordinal, so they always agree and no item has an icon.
     */
    private fun item(id: ContextualMenuId, titleRes: Int) =
        OsnovaMenu.Item(id = id.ordinal, iconRes = null, titleRes = titleRes, order = id.ordinal)
}
