/*
 * Wires a fragment's focus handling: focus listeners record each view's tag in the saver, then a
 * lifecycle-bound job restores focus from it.
 */
package ru.galnelio.osnova.focus

import androidx.fragment.app.Fragment
import ru.galnelio.osnova.focus.base.FocusStateOwner
import ru.galnelio.osnova.focus.base.FocusStateSaver

fun addFocusSaveSystem(fragment: Fragment, owner: FocusStateOwner<*, *>, saver: FocusStateSaver<*>) {
    owner.restoreFocusBehavior.setFocusListeners(saver)
    owner.restoreFocusBehavior.observeRestoreCondition(fragment, saver)
}
