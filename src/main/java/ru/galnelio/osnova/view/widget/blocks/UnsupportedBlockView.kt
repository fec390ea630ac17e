/*
 * Shows a placeholder for a block that cannot be rendered. Clicking its text reports the post id
 * to the listener, and the text takes the active colour of the injected dynamic colours.
 * dynamicColors must be injected before setData runs, because setData reads it.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.WidgetBlockUnsupportedBinding
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

@AndroidEntryPoint(BlockView::class)
@SuppressLint("ViewConstructor")
class UnsupportedBlockView(context: Context) : Hilt_UnsupportedBlockView<UnsupportedBlockView.Data>(context, null) {
    data class Data(val postId: Int)

    interface Listener {
        fun onPostClick(postId: Int)
    }

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    private val binding = WidgetBlockUnsupportedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Optional; when it is null, a click on the text is ignored.
     */
    var listener: Listener? = null

    override fun setData(data: Data) {
        super.setData(data)

        // blockData is read at click time, so a click reports the post id from the latest setData.
        binding.text.setOnClickListener { listener?.onPostClick(postId = blockData.postId) }
        binding.text.applyTextActiveColor(dynamicColors)
    }
}
