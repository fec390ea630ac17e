/*
 * Builds a tappable text row: it inflates the clickable layout, sends short and long presses on
 * the container to the item's callbacks, and applies the title text, optional colour and gravity.
 * The summary line is shown only when the summary is non-empty; otherwise it is removed from the
 * layout.
 */
package ru.galnelio.osnova.view.widget.preference

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.osnova.R

/**
 * A Preference with a click listener
 */
class PreferenceItemClickable(info: PreferenceViewInfo) : PreferenceItem<Any?>(info) {
    override fun createView(inflater: LayoutInflater): View {
        val rootView = inflater.inflate(R.layout.preference_item_clickable, null, false)

        val container = rootView.findViewById<LinearLayoutCompat>(R.id.preference_item_container)

        container.setOnClickListener { onClick(it) }
        // Returning true consumes the long press, so the ordinary click does not also fire after
        // it.
        container.setOnLongClickListener {
            onLongClick(it)
            true
        }

        // Title:
        val title = rootView.findViewById<MaterialTextView>(R.id.preference_item_title)
        // A null or empty title keeps whatever text the layout defines.
        if (!this.title.isNullOrEmpty()) title.text = this.title
        titleColorRes.takeIf { it != 0 }?.also {
            title.setTextColor(rootView.context.getColor(it))
        }

        // Title gravity:
        val titleLayoutParams = title.layoutParams as LinearLayoutCompat.LayoutParams
        // The cast requires the title's parent to be a LinearLayoutCompat, which is what makes
        // this gravity field apply to the title.
        titleLayoutParams.gravity = titleGravity
        // Assigning the params back requests a new layout pass, so the changed gravity takes
        // effect.
        title.layoutParams = titleLayoutParams

        // Summary:
        val summary = rootView.findViewById<MaterialTextView>(R.id.preference_item_summary)
        if (!this.summary.isNullOrEmpty()) {
            // GONE rather than INVISIBLE means an empty summary takes no vertical space.
            summary.visibility = View.VISIBLE
            summary.text = this.summary
        } else summary.visibility = View.GONE

        return rootView
    }
}
