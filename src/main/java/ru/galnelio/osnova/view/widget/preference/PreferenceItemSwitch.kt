/*
 * Builds a row with a toggle. The toggle's checked state comes from stored preferences when a key
 * is set, and otherwise from initial. A tap anywhere on the container flips the switch: the
 * switch's listener fires onCheckedChange with the new value, and then onClick runs with the
 * container. When isEnabled is false, the root, container, switch, title and summary are all
 * disabled, and both texts use the dimmed colour. Here the state is only read from storage; saving
 * a change is left to the callbacks.
 */
package ru.galnelio.osnova.view.widget.preference

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.R

/**
 * A Preference with a switch besides (Checkbox)
 */
class PreferenceItemSwitch(info: PreferenceViewInfo, val preferenceStorage: PreferenceStorage) : PreferenceItem<Boolean>(info) {
    override fun createView(inflater: LayoutInflater): View {
        val rootView = inflater.inflate(R.layout.preference_item_switch, null, false)

        rootView.isEnabled = isEnabled

        // Initial:
        var initialState = initial == true

        // Load the stored state if a preference key is set:
        val storage = preferenceStorage as SharedPreferenceStorage
        // The cast above requires preferenceStorage to be a SharedPreferenceStorage and throws
        // ClassCastException otherwise. A null key skips storage, and the switch then uses
        // initial, where both null and false give unchecked.
        sharedPreferencesName?.let {
            // The fallback is the current state, so a key that was never stored gives initial:
            // initial true with no saved entry gives checked.
            initialState = storage.sharedPreferences.getBoolean(it, initialState)
        }

        val switcher = rootView.findViewById<SwitchCompat>(R.id.preference_item_switcher)
        switcher.isEnabled = isEnabled
        // The checked state is set before the listener is attached, so restoring it does not fire
        // onCheckedChange.
        switcher.isChecked = initialState

        switcher.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }

        val container = rootView.findViewById<ConstraintLayout>(R.id.preference_item_container)
        container.isEnabled = isEnabled
        container.setOnClickListener {
            // Changing isChecked in code fires the checked-change listener before onClick runs, so
            // onCheckedChange already sees the new value.
            switcher.isChecked = !(switcher.isChecked)
            onClick(it)
        }

        // Icon is always hidden:
        val iconView = rootView.findViewById<AppCompatImageView>(R.id.game_icon)
        iconView.visibility = View.GONE

        // Title:
        val title = rootView.findViewById<MaterialTextView>(R.id.preference_item_title)
        title.isEnabled = isEnabled
        // Enabled rows use text_black87 and disabled rows text_black38, and titleColorRes is never
        // applied to this row.
        title.setTextColor(rootView.context.getColor(if (isEnabled) R.color.text_black87 else R.color.text_black38))
        if (!this.title.isNullOrEmpty()) title.text = this.title

        // Summary:
        val summary = rootView.findViewById<MaterialTextView>(R.id.preference_item_summary)
        summary.isEnabled = isEnabled
        // The summary uses text_black60 when enabled and the same text_black38 as the title when
        // disabled.
        summary.setTextColor(rootView.context.getColor(if (isEnabled) R.color.text_black60 else R.color.text_black38))
        if (!this.summary.isNullOrEmpty()) {
            summary.visibility = View.VISIBLE
            summary.text = this.summary
        } else summary.visibility = View.GONE

        return rootView
    }
}
