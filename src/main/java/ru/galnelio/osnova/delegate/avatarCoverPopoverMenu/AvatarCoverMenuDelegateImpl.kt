/*
 * Turns taps on the profile avatar or cover into either a direct picker request or a crop/remove
 * popover menu emitted on a shared flow. showMenu must run first to store the callback and scope
 * that every other path relies on. The chosen menu item comes back through setCropSize, which
 * decodes the ordinals packed into the menu.
 */
package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu

import android.graphics.Point

import kotlinx.coroutines.CoroutineScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.galnelio.feature_subsite.view.CoverView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.AvatarCoverMenuItem
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.model.ProfileVisualType
import ru.galnelio.osnova.mvvm.model.entry.Menu
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

class AvatarCoverMenuDelegateImpl @Inject constructor() : AvatarCoverMenuDelegate {
    /**
     * Created with no replay or buffer, so a menu emitted while nothing collects menus is dropped.
     */
    private val eventFlow = MutableSharedFlow<Menu>()
    override val menus: Flow<Menu>
        get() = eventFlow

    private var callback: AvatarCoverMenuDelegate.Callback? = null
    private var coroutineScope: CoroutineScope? = null

    /**
     * Only stores the callback and scope; until this runs, clicks do nothing because both stay
     * null.
     */
    override fun AvatarCoverMenuDelegate.showMenu(
        scope: CoroutineScope,
        callback: AvatarCoverMenuDelegate.Callback
    ) {
        this@AvatarCoverMenuDelegateImpl.callback = callback
        this@AvatarCoverMenuDelegateImpl.coroutineScope = scope
    }

    private fun onProfileVisualClicked(type: ProfileVisualType, point: Point) {
        if (type == ProfileVisualType.AVATAR) {
            callback?.openVisualTypePicker(type)
            return
        }

        // A cover with no URL, or no callback, skips the menu and goes straight to the picker,
        // since there is nothing to crop or remove.
        if (type == ProfileVisualType.COVER) {
            val coverUrl = callback?.getCoverUrl()
            if (callback == null || coverUrl == null) {
                callback?.openVisualTypePicker(type)
                return
            }
        }

        coroutineScope?.launch {
            val itemCrop = OsnovaMenu.Item(
                AvatarCoverMenuItem.CHANGE.ordinal,
                R.drawable.icon_crop_medium,
                R.string.menu_crop,
                order = 1
            )

            val itemRemove = OsnovaMenu.Item(
                AvatarCoverMenuItem.REMOVE.ordinal,
                R.drawable.icon_delete,
                R.string.menu_visual_delete,
                order = 2
            )
            // The menu id carries the visual type ordinal and each item id an AvatarCoverMenuItem
            // ordinal, for example COVER with REMOVE; setCropSize reads both back.
            val menu = Menu(
                id = type.ordinal.toLong(),
                type = Menu.Type.POST,
                point = point,
                items = listOf(itemCrop, itemRemove)
            )

            eventFlow.emit(menu)
        }
    }

    override fun showMenuAt(point: Point) {
        onProfileVisualClicked(ProfileVisualType.AVATAR, point)
    }

    override fun setCropSize(index: Int, subCode: Int) {
        // Both numbers index the enum entries directly, so a value outside their range throws
        // rather than being ignored.
        val type = ProfileVisualType.entries[subCode]

        when (AvatarCoverMenuItem.entries[index]) {
            AvatarCoverMenuItem.CHANGE -> callback?.openVisualTypePicker(type)

            AvatarCoverMenuItem.REMOVE -> callback?.setVisualType(type)
        }
    }

    override fun setPosition(point: Point) {
        onProfileVisualClicked(ProfileVisualType.COVER, point)
    }
}
