/*
 * Builds the menu for a post. buildMenuItems goes through the requested types and keeps each one
 * only if its condition holds. The conditions use the donation flag, whether the signed-in subsite
 * id equals the post author's, and whether the user is authorized. The kept items are then sorted
 * by a fixed order. The companion offers two preset type lists; the default one leaves out HIDE. A
 * type listed twice yields two items.
 */
package ru.galnelio.osnova.modules.entries

import javax.inject.Inject
import ru.galnelio.osnova.R.string
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.theme.R.drawable
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

class PostMenuItemsProvider @Inject constructor(private val auth: Auth) {
    fun buildMenuItems(authorSubsiteId: Int, types: List<Type>, isDonationAvailable: Boolean): List<OsnovaMenu.Item> {
        val items = ArrayList<OsnovaMenu.Item>()

        for (type in types) {
            // The signed-in subsite id is compared with the author's; the result does not depend
            // on the type.
            val isCurrentUserCreator = (auth.subsiteId == authorSubsiteId)
            val item = when {
                type == Type.REACTIONS -> OsnovaMenu.Item(
                    type.id, drawable.ic_reactions, string.post_menu_reactions, order = 1
                )
                type == Type.DONATIONS -> if (isDonationAvailable) {
                    OsnovaMenu.Item(
                        type.id, drawable.ic_donate, string.post_menu_donate, order = 2
                    )
                } else {
                    null
                }
                // Edit and delete appear only for the author, while complaint and hide appear only
                // for other users.
                type == Type.EDIT && isCurrentUserCreator -> {
                    OsnovaMenu.Item(
                        type.id, drawable.ic_edit, string.post_menu_edit, order = 3
                    )
                }
                type == Type.DELETE && isCurrentUserCreator -> {
                    OsnovaMenu.Item(
                        type.id, drawable.ic_delete, string.post_menu_delete, order = 4
                    )
                }
                type == Type.COMPLAINT && !isCurrentUserCreator -> {
                    OsnovaMenu.Item(
                        type.id, drawable.ic_complaint, string.post_menu_complaint, order = 5
                    )
                }
                // Hide additionally requires an authorized user.
                type == Type.HIDE && !isCurrentUserCreator && auth.isAuthorized() -> {
                    OsnovaMenu.Item(
                        type.id, drawable.ic_hide, string.post_menu_hide, order = 6
                    )
                }
                else -> null
            }
            // Types whose condition fails map to null and are skipped. For example, an author
            // viewing their own post with defaultMenuTypes and no donations keeps EDIT, DELETE and
            // REACTIONS, which are returned as reactions, edit, delete.
            if (item != null) {
                items.add(item)
            }
        }
        // Order fixes the display order: reactions, donate, edit, delete, complaint, hide.
        return items.sortedBy { it.order }
    }

    /**
     * Ids are not in declaration order, and sorting uses order, not id.
     */
    enum class Type(val id: Int) {
        EDIT(105),
        DELETE(106),
        REACTIONS(103),
        DONATIONS(104),
        HIDE(100),
        COMPLAINT(101)
    }

    companion object {
        private val allTypes = listOf(Type.EDIT, Type.DELETE, Type.REACTIONS, Type.DONATIONS, Type.HIDE, Type.COMPLAINT)
        /**
         * This is the same as allTypes except that HIDE is left out.
         */
        private val defaultTypes = listOf(Type.EDIT, Type.DELETE, Type.REACTIONS, Type.DONATIONS, Type.COMPLAINT)

        /**
         * Each read returns the same list instance.
         */
        val allMenuTypes get() = allTypes
        val defaultMenuTypes get() = defaultTypes
    }
}
