/*
 * A full-size overlay whose inner block calls onHidingButtonClickListener when tapped. Its styling
 * waits for the first pre-draw, when its height is known. It then stacks the title over the
 * content when the view is tall, or places them in a row when it is short.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetSpoilerViewBinding

class SpoilerView(context: Context) : LinearLayout(context, null), ViewTreeObserver.OnPreDrawListener {
    private val binding: WidgetSpoilerViewBinding
    var onHidingButtonClickListener: (() -> Unit)? = null
    /**
     * Read only at the first pre-draw; changing it afterwards has no effect.
     */
    var enableClicks = true

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_spoiler_view, this)
        binding = WidgetSpoilerViewBinding.bind(this)
        id = generateViewId()
        viewTreeObserver.addOnPreDrawListener(this)
        binding.contentLayout.setOnClickListener {
            onHidingButtonClickListener?.invoke()
        }
        layoutParams?.apply {
            height = LayoutParams.MATCH_PARENT
            width = LayoutParams.MATCH_PARENT
        }
    }

    override fun onPreDraw(): Boolean {
        // Removed at once so that this styling runs a single time.
        viewTreeObserver.removeOnPreDrawListener(this)
        isClickable = enableClicks
        isFocusable = enableClicks
        background = AppCompatResources.getDrawable(context, R.color.widget_spoiler_view_background)
        gravity = Gravity.CENTER
        dpToPxInt(7, context).let { padding ->
            setPadding(0, padding, 0, dpToPxInt(7, context))
        }
        val titleParams = binding.title.layoutParams as LayoutParams
        // At 96 dp or taller the parts stack vertically, with a 14 dp gap and a 16 dp title inset.
        // For example, at density 2 the threshold is 192 px, so a 150 px view gets the horizontal
        // row with no margins.
        if (height >= dpToPxInt(96, context)) {
            val contentLayoutParams = binding.contentLayout.layoutParams as LayoutParams
            contentLayoutParams.topMargin = dpToPxInt(14, context)
            titleParams.marginStart = dpToPxInt(16, context)
            binding.contentLayout.layoutParams = contentLayoutParams
            orientation = VERTICAL
        } else {
            val contentLayoutParams = binding.contentLayout.layoutParams as LayoutParams
            contentLayoutParams.topMargin = 0
            titleParams.marginStart = 0
            binding.contentLayout.layoutParams = contentLayoutParams
            orientation = HORIZONTAL
        }
        binding.title.layoutParams = titleParams
        // Returning true lets this frame draw.
        return true
    }
}
