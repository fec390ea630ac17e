/*
 * setFocusTag writes into saveFocusBehavior by default, while getFocusTag is left to implementers.
 */
package ru.galnelio.osnova.focus.base

import ru.galnelio.osnova.focus.DefaultSaveFocusBehavior

interface FocusStateSaver<T : FocusTag> {

    fun setFocusTag(tag: FocusTag) {
        saveFocusBehavior.tag = tag
    }

    fun getFocusTag(): FocusTag

    val saveFocusBehavior: DefaultSaveFocusBehavior<T>
}
