package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu

import android.graphics.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.ProfileVisualType
import ru.galnelio.osnova.mvvm.model.entry.Menu

/**
 * Popover menu for the avatar or cover. showMenu supplies the edit screen's scope and callback;
 * the menus to show come through menus.
 */
interface AvatarCoverMenuDelegate {
    /**
     * What the menu acts on, in the edit screen.
     */
    interface Callback {
        /** The current cover's URL; null when there is no cover. */
        fun getCoverUrl(): String?

        fun openVisualTypePicker(type: ProfileVisualType)

        fun setVisualType(type: ProfileVisualType)
    }

    val menus: Flow<Menu>

    fun AvatarCoverMenuDelegate.showMenu(scope: CoroutineScope, callback: Callback)

    /** The avatar was tapped at point. */
    fun showMenuAt(point: Point)

    /** The cover was tapped at point. */
    fun setPosition(point: Point)

    /** The menu item index was chosen in the menu for the visual type whose ordinal is subCode. */
    fun setCropSize(index: Int, subCode: Int)
}
