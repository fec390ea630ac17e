/*
 * Exposes a mutable, nullable focus tag of the FocusTag type T.
 */
package ru.galnelio.osnova.focus.base

interface SaveFocusBehavior<T:FocusTag> {
    var focusTag: T?
}
