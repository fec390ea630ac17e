/*
 * Builds a tappable navigation row whose vertical padding depends on whether a summary is shown.
 * With a summary the padding is 15 dp top and bottom; without one it is 18 dp, so a one-line row
 * gets 6 dp more padding in total. Clicks and long clicks on the container go to the item's
 * callbacks. The title colour is applied last, and titleGravity is not read here.
 */
package ru.galnelio.osnova.view.widget.preference

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R

/**
 * A clickable Preference with an optional summary
 */
class PreferenceItemGo(info: PreferenceViewInfo) : PreferenceItem<Any?>(info) {
    override fun createView(inflater: LayoutInflater): View {
        val rootView = inflater.inflate(R.layout.preference_item_go, null, false)

        // This value is computed once and used for both the padding and the summary visibility, so
        // the two always match.
        val summaryNotEmpty = !summary.isNullOrEmpty()

        val container = rootView.findViewById<ConstraintLayout>(R.id.preference_item_container)

        if (summaryNotEmpty)
            // setPadding also sets the left and right padding to 0, replacing any horizontal
            // padding from the layout; the dp values are converted to pixels for the screen
            // density.
            container.setPadding(0, 15.dpToPxInt(container.context), 0, 15.dpToPxInt(container.context))
        else
            container.setPadding(0, 18.dpToPxInt(container.context), 0, 18.dpToPxInt(container.context))

        container.setOnClickListener { onClick(it) }
        container.setOnLongClickListener {
            onLongClick(it)
            // Returning true consumes the long press, so no click follows it.
            true
        }

        // Title:
        val title = rootView.findViewById<MaterialTextView>(R.id.preference_item_title)
        if (!this.title.isNullOrEmpty()) title.text = this.title

        // Summary:
        val summary = rootView.findViewById<MaterialTextView>(R.id.preference_item_subtitle)
        if (summaryNotEmpty) {
            summary.visibility = View.VISIBLE
            summary.text = this.summary
        } else summary.visibility = View.GONE

        // Zero skips this step, which leaves the layout's default text colour in place.
        titleColorRes.takeIf { it != 0 }?.also {
            title.setTextColor(rootView.context.getColor(it))
        }

        return rootView
    }
}
