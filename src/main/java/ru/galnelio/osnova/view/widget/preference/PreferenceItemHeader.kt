/*
 * Builds a section header row. It inflates the header layout, sets the title text and optional
 * colour, and places the title with a left margin equal to the item horizontal margin dimension
 * and an 18 dp top margin. Click callbacks, summary, gravity and the enabled flag are not applied,
 * and the layout's icon is removed from the layout.
 */
package ru.galnelio.osnova.view.widget.preference

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R

/**
 * A Preference "header"
 */
class PreferenceItemHeader(info: PreferenceViewInfo) : PreferenceItem<Any?>(info) {
    override fun createView(inflater: LayoutInflater): View {
        val rootView = inflater.inflate(R.layout.preference_item_header, null, false)
        // The inflater's context supplies the resources for both margin values.
        val context: Context = inflater.context

        // Title:
        val title = rootView.findViewById<MaterialTextView>(R.id.preference_item_title)
        if (!this.title.isNullOrEmpty()) title.text = this.title
        titleColorRes.takeIf { it != 0 }?.also {
            title.setTextColor(rootView.context.getColor(it))
        }

        // Margins:
        val titleLayoutParams = title.layoutParams as ConstraintLayout.LayoutParams
        // setMargins takes left, top, right and bottom, so the right and bottom margins are forced
        // to 0, overriding the layout's values.
        titleLayoutParams.setMargins(context.resources.getDimension(R.dimen.about_game_item_margin_horizontal).toInt(),
                18.dpToPxInt(context), 0, 0)
        title.layoutParams = titleLayoutParams

        // Icon is always hidden:
        val iconView = rootView.findViewById<AppCompatImageView>(R.id.game_icon)
        iconView.visibility = View.GONE

        return rootView
    }
}
