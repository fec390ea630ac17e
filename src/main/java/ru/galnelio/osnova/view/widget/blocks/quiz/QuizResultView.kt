/*
 * Draws quiz results as a vertical list of rows, each a FrameLayout with a translucent bar layered
 * under a percentage-and-text label. The user's vote takes its bar colour from the injected
 * dynamic colour source, and the other rows use a fixed resource colour. Each bind rebuilds every
 * row and can animate the bars.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz

import android.content.Context
import android.util.AttributeSet
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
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
class QuizResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultValue: Int = 0
) : Hilt_QuizResultView(context, attrs, defaultValue) {
    /**
     * Used in bind for the bar colour of the user's vote; the generated Hilt base class injects it
     * during construction.
     */
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    init {
        orientation = VERTICAL
    }

    /**
     * One row per answer with its share of the votes: a bar as wide as the percentage behind the
     * text. The answer the user voted for (its hash in userVotedJson) is drawn in the active colour,
     * the winner in bold. With animate the bars grow from zero.
     */
    fun bind(items: Map<String, QuizBlock.Item>, userVotedJson: String?, animate: Boolean) {
        // Clears rows from any earlier bind so that rebinding replaces them instead of stacking
        // duplicates.
        removeAllViews()
        val padding = 12.dpToPxInt(context)
        items.forEach { (hash, item) ->
            val isUserVote = userVotedJson?.contains(hash) == true
            val row = FrameLayout(context).apply {
                setBackgroundResource(R.drawable.quiz_item_background)
            }
            val bar = View(context).apply {
                setBackgroundColor(if (isUserVote) dynamicColors.getPrototype().getUiActiveColor() else context.getColor(R.color.quiz_result_bar))
                alpha = 0.3f
                // With the pivot at the left edge, scaling keeps the bar anchored at the start; a
                // percentage of 45 gives scaleX 0.45, so the bar covers 45% of the row width.
                pivotX = 0f
                scaleX = if (animate) 0f else item.percentage / 100f
            }
            row.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            val text = MaterialTextView(context).apply {
                text = "${item.percentage}%  ${item.text}"
                setPadding(padding, padding, padding, padding)
                setTextColor(context.getColor(R.color.text_black87))
                if (item.isWinner) setTypeface(typeface, Typeface.BOLD)
            }
            row.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 8.dpToPxInt(context) })
            // Started only after the row has been added; it grows from the zero scale set above to
            // the final share over 400 ms.
            if (animate) bar.animate().scaleX(item.percentage / 100f).setDuration(400L).start()
        }
    }

    companion object
}
