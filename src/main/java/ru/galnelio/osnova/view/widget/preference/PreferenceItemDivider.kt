/*
 * Supplies a thin separator row and the helper that places it between rows. The divider is
 * indented at its start by the item horizontal margin dimension and runs to the end edge. It reads
 * no field of the info it receives. For rows A (divider on), B (off) and C (on), the helper
 * returns A, divider, B, C.
 */
package ru.galnelio.osnova.view.widget.preference

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.galnelio.osnova.R

class PreferenceItemDivider(info: PreferenceViewInfo) : PreferenceItem<Any?>(info) {
    override fun createView(inflater: LayoutInflater): View {
        val rootView = inflater.inflate(R.layout.preference_item_divider, null, false)

        val divider = rootView.findViewById<View>(R.id.divider_line)

        val dividerLayoutParams = divider.layoutParams as FrameLayout.LayoutParams
        // The dimension resolves to pixels, and toInt truncates any fraction.
        dividerLayoutParams.marginStart = divider.context.resources.getDimension(R.dimen.about_game_item_margin_horizontal).toInt()
        // The zero end margin replaces any end margin the layout sets, so the line reaches the end
        // edge.
        dividerLayoutParams.marginEnd = 0
        divider.layoutParams = dividerLayoutParams

        return rootView
    }
}

/**
 * The rows with a divider after each one whose isBottomDividerEnabled is set, except the last row.
 */
fun List<PreferenceItem<*>>.addDividers(): List<PreferenceItem<*>> =
    flatMapIndexed { index, item ->
        if (item.isBottomDividerEnabled && index != lastIndex) listOf(item, PreferenceItemDivider(PreferenceViewInfo())) else listOf(item)
    }
