/*
 * Shows a single button labelled with the listen string for a universal block. setData lets the
 * base class keep the data, then sets the label and installs a ViewClickHandler built from this
 * view, the data and 8. Each call replaces any earlier handler.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.view.LayoutInflater
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetBlockButtonBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView
import unnamed.ViewClickHandler

/**
 * A button that opens a music service link (Yandex Music, Spotify); a tap hands the link's url to
 * the listener.
 */
class MusicButtonBlockView(context: Context) : BlockView<BlockData<Embeds.DBBlockUniversal>>(context, null) {

    var listener: ButtonBlockView.Listener? = null
        private set

    private val binding = WidgetBlockButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The property's setter is private, so callers assign the listener through this method.
     */
    fun setListener(listener: ButtonBlockView.Listener?) {
        this.listener = listener
    }

    override fun setData(data: BlockData<Embeds.DBBlockUniversal>) {
        super.setData(data)
        binding.button.setText(R.string.music_button_listen)
        binding.button.setOnClickListener(ViewClickHandler(this, data, 8))
    }
}
