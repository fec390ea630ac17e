/*
 * Base model for one preference row. It holds the text, colour, enabled flag, divider flag,
 * storage key, initial value and callbacks that a subclass reads when createView builds its view.
 * The no-arg constructor sets defaults: enabled, divider on, left gravity and no-op callbacks. The
 * PreferenceViewInfo constructor copies the shared fields from the info object. After
 * construction, title, summary, colour, key, initial and onChange can still change, while the
 * flags, gravity and click callbacks are fixed.
 */
package ru.galnelio.osnova.view.widget.preference

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

abstract class PreferenceItem<E> {
// ------------------------------------- ↓ FIELDS ↓ -------------------------------------
    /** Base fields: **/
    var title: String? = null
    var summary: String? = null
    /**
     * Zero means no colour resource, and rows that read it skip setTextColor in that case.
     */
    var titleColorRes: Int = 0

    var sharedPreferencesName: String? = null
    var initial: E? = null

    val isEnabled: Boolean
    val isBottomDividerEnabled: Boolean
    val titleGravity: Int
    val onClick: (View) -> Unit
    val onLongClick: (View) -> Unit
    val onCheckedChange: (Boolean) -> Unit
    var onChange: (() -> Unit)? = null
// ------------------------------------- ↑ FIELDS ↑ -------------------------------------

    constructor() {
        isEnabled = true
        isBottomDividerEnabled = true
        titleGravity = Gravity.LEFT
        onClick = {}
        onLongClick = {}
        onCheckedChange = {}
    }

    @Suppress("UNCHECKED_CAST")
    constructor(info: PreferenceViewInfo) {
        // Base fields:
        title = info.title
        summary = info.summary
        titleColorRes = info.titleColorRes

        sharedPreferencesName = info.sharedPreferencesName
        // Type erasure leaves this cast unchecked, so a value of the wrong type is stored as it is
        // and not rejected here.
        initial = info.initial as E?

        isEnabled = info.isEnabled
        isBottomDividerEnabled = info.isBottomDividerEnabled
        titleGravity = info.titleGravity
        onClick = info.onClick
        onLongClick = info.onLongClick
        onChange = info.onChange
        onCheckedChange = info.onCheckedChange
    }

    // Override this function for settings other fields not related to base ones
    abstract fun createView(inflater: LayoutInflater): View
}
