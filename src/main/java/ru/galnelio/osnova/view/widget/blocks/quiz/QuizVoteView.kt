/*
 * Shows quiz answers as a vertical list of tappable text rows for voting. Each bind clears the old
 * rows and adds one row per map entry. A tap hands that entry's hash key to the caller's onVote
 * callback. When animate is set, the rows fade in.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock

@AndroidEntryPoint(LinearLayoutCompat::class)
class QuizVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultValue: Int = 0
) : Hilt_QuizVoteView(context, attrs, defaultValue) {
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    init {
        orientation = VERTICAL
    }

    /**
     * One row per answer, keyed by item hash; a tap on a row votes for that answer.
     */
    fun bind(items: Map<String, QuizBlock.Item>, onVote: (String) -> Unit, animate: Boolean) {
        // Removes earlier rows so that a rebind shows only the current answers.
        removeAllViews()
        val padding = 12.dpToPxInt(context)
        // The rows follow the map's iteration order.
        items.forEach { (hash, item) ->
            val row = MaterialTextView(context).apply {
                text = item.text
                setPadding(padding, padding, padding, padding)
                setTextColor(context.getColor(R.color.text_black87))
                setBackgroundResource(R.drawable.quiz_item_background)
                // Each listener captures its own hash, so a tap reports the answer that row shows;
                // what a vote does is left to the caller.
                setOnClickListener { onVote(hash) }
                // Starts invisible only when animating; the fade at the end of the loop brings it
                // to full opacity over 200 ms.
                if (animate) alpha = 0f
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 8.dpToPxInt(context) })
            if (animate) row.animate().alpha(1f).setDuration(200L).start()
        }
    }
}
