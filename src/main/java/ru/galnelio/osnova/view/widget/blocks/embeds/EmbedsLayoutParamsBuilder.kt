/*
 * Builds full-width, wrap-height linear layout params for an embed block from its margins and its
 * position. The top margin is dropped when the block is first and has no visible title above it.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.LinearLayoutCompat

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.databinding.WidgetBlockEmbedBinding

class EmbedsLayoutParamsBuilder(private val context: Context) {
    fun createLayoutParams(
        binding: WidgetBlockEmbedBinding,
        isFirst: Boolean,
        margins: EmbedMargins,
    ): LinearLayoutCompat.LayoutParams {
        // Visibility is read when this is called, so the title's visibility must be set
        // beforehand.
        val hasTitle = binding.title.visibility == View.VISIBLE
        return LinearLayoutCompat.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            // Top and bottom are converted from dp; the first block with no visible title above it
            // gets no top margin.
            topMargin = margins.top.dpToPxInt(context).let {
                // With a top of 8 dp, a first block with a hidden title gets 0; with a visible
                // title, it gets 8 dp converted to pixels.
                if (isFirst && !hasTitle) 0 else it
            }
            bottomMargin = margins.bottom.dpToPxInt(context)
            // Start and end are used as given, with no dp conversion, unlike top and bottom.
            marginStart = margins.start
            marginEnd = margins.end
        }
    }
}
