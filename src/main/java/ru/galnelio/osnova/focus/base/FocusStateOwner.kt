package ru.galnelio.osnova.focus.base

import android.view.View

import ru.galnelio.osnova.focus.DefaultRestoreFocusBehavior

/**
 * Owns the focusable views, each paired with the tag saved when it gains focus.
 */
interface FocusStateOwner<V : View, T : FocusTag> {
    val focusTags: List<FocusPack<V, T>>

    val restoreFocusBehavior: DefaultRestoreFocusBehavior<V, T>
}
