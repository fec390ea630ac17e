/*
 * A contract for restoring saved focus state, either directly or inside a given fragment.
 */
package ru.galnelio.osnova.focus.base

import android.view.View
import androidx.fragment.app.Fragment

interface RestoreFocusBehavior<V : View, T : FocusTag> {
    fun restoreFocus(saver: FocusStateSaver<T>)

    fun restoreFocusInFragment(fragment: Fragment, saver: FocusStateSaver<T>)
}
