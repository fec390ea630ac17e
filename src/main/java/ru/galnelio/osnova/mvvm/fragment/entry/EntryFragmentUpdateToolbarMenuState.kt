/*
 * Sets the toolbar share icon's card alpha to 0.7 when dimmed, else 1.0; a null item or binding is
 * skipped silently.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.core_common.databinding.WidgetToolbarIconBinding
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem

internal fun EntryFragment.applyToolbarAlpha(dimmed: Boolean) {
    val alpha = if (dimmed) 0.7f else 1.0f

    (binding.toolbar.findItem(shareIconData.id) as ToolbarIconItem?)?.let { item ->
        (item.binding as WidgetToolbarIconBinding?)?.card?.alpha = alpha
    }
}
