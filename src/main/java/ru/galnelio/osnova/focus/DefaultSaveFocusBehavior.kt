/*
 * Holds the last focus tag a saver recorded, starting at initTag.
 */
package ru.galnelio.osnova.focus

import ru.galnelio.osnova.focus.base.FocusTag

class DefaultSaveFocusBehavior<T : FocusTag>(initTag: FocusTag) {
    var tag: FocusTag = initTag
}
