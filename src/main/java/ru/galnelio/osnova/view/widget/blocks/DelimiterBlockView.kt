/*
 * Shows a fixed delimiter layout with no data binding of its own. It accepts data of any type and
 * only inflates the layout and applies the debug hook.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.view.LayoutInflater

import ru.galnelio.osnova.databinding.WidgetBlockDelimiterBinding
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

class DelimiterBlockView : BlockView<Any> {
    constructor(context: Context) : super(context, null)

    init {
        val binding = WidgetBlockDelimiterBinding.inflate(LayoutInflater.from(context), this, true)
        BlockView.initDebugFeatures(binding.root)
    }
}
