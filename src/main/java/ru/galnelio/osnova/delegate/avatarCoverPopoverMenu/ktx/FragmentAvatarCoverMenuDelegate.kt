/*
 * Connects a Fragment to the avatar/cover menu flow. Each menu emitted by the delegate is shown at
 * its point, and on dismissal the result goes back with that menu's id.
 */
package ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.AvatarCoverMenuDelegate
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

fun Fragment.setupAvatarCoverMenuDelegate(avatarCoverMenuDelegate: AvatarCoverMenuDelegate) {
    // Without a created view nothing is subscribed.
    val view = view ?: return
    val osnovaMenu = OsnovaMenu(view)

    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops below STARTED and restarts on return.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            avatarCoverMenuDelegate.menus.collect { menu ->
                osnovaMenu.show(menu.point, menu.items)
                // The listener is re-registered on every emission, so the chosen item goes back
                // with the current menu's id.
                osnovaMenu.dismissListener = {
                    avatarCoverMenuDelegate.setCropSize(it, menu.id.toInt())
                }
            }
        }
    }
}
