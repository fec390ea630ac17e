package ru.galnelio.osnova.view.widget.blocks.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.galnelio.app_debug.DebugFeatures

import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.view.widget.media.MediaClickListener
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.MediaPlayButtonClickListener

@SuppressLint("ViewConstructor")
abstract class BlockView<T : Any>(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    /**
     * Each listener is optional; null means that event has no handler.
     */
    var mediaClickListener: MediaClickListener<View>? = null
    var mediaLongClickListener: MediaLongClickListener? = null
    var mediaPlayButtonClickListener: MediaPlayButtonClickListener? = null
    var onHyperlinkLongClickListener: OnHyperlinkLongClickListener? = null
    var onAnchorClickListener: OnAnchorClickListener? = null

    /**
     * Reading this before the first setData call throws, since lateinit has no value until then.
     */
    open lateinit var blockData: T

    /**
     * Overrides must call this before reading blockData.
     */
    open fun setData(data: T) {
        blockData = data
    }

    companion object {
        /**
         * The view argument is not used.
         */
        fun initDebugFeatures(view: View) {
            // Only reads the debug features holder; no debug behaviour is applied to the view
            DebugFeatures.getInstance()
        }
    }
}
