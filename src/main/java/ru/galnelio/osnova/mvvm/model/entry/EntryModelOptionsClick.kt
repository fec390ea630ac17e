/*
 * Builds the entry's options menu and emits it on menuEvents with anchorPoint. An own post gets
 * item 17 in place of complaint item 14. Item 15 is always added, and item 18 is added only when
 * the author allows donations.
 */
package ru.galnelio.osnova.mvvm.model.entry

import android.graphics.Point
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.osnova.R
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

internal suspend fun EntryModel.onEntryOptionsClickedAction(anchorPoint: Point) {
    val items = ArrayList<OsnovaMenu.Item>()

    // The entry belongs to the signed-in user
    val isSelfPost = entry?.let { pojo ->
        pojo.authorId == (auth as AuthImpl).subsiteId
    }.booleanOrFalse

    if (isSelfPost) {
        items.add(
            OsnovaMenu.Item(
                id = 17,
                iconRes = 2131231630,
                title = 2132017209,
                order = 1
            )
        )
    }

    // This is the negation of the check above, so exactly one of items 17 and 14 is added.
    if (!isSelfPost) {
        items.add(
            OsnovaMenu.Item(
                id = 14,
                iconRes = 2131231589,
                title = R.string.action_complain,
                order = 5
            )
        )
    }

    items.add(
        OsnovaMenu.Item(
            id = 15,
            iconRes = R.drawable.ic_reaction_default,
            title = 2132017231,
            order = 6
        )
    )

    // A missing entry, author or flag counts as false, so no donation item is added.
    val donationAllowed = entry
        ?.author
        ?.isDonationsEnabled
        .booleanOrFalse

    if (donationAllowed) {
        items.add(
            OsnovaMenu.Item(
                id = 18,
                iconRes = R.drawable.ic_subsite_donate,
                title = 2132017207,
                order = 7
            )
        )
    }

    // For example, another user's post whose author allows donations yields items 14, 15 and 18.
    menuEvents.emit(
        Menu(entryId, Menu.Type.POST, anchorPoint, items)
    )
}
