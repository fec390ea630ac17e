/*
 * Base frame layout for content blocks. Owners assign the listener fields, and subclasses forward
 * those listeners to their child views. setData stores the bound data in blockData, and subclasses
 * override it and call super first, as both block views shown here do. The text colour helpers
 * always use fixed theme colours and ignore the colours passed in.
 */
package ru.galnelio.osnova.view.widget.blocks.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.galnelio.app_debug.DebugFeatures

import ru.galnelio.dtf.R
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.media.MediaClickListener
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.view.widget.media.MediaPlayButtonClickListener

@SuppressLint("ViewConstructor")
abstract class BlockView<T : Any>(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    var mediaClickListener: MediaClickListener<View>? = null
    var mediaLongClickListener: MediaLongClickListener? = null
    var mediaPlayButtonClickListener: MediaPlayButtonClickListener? = null
    /**
     * Null by default; for example, TextBlockView passes this listener and onAnchorClickListener
     * into its text view.
     */
    var onHyperlinkLongClickListener: OnHyperlinkLongClickListener? = null
    var onAnchorClickListener: OnAnchorClickListener? = null
    var markdownDelegateClickListener: OsnovaTextView.MarkdownDelegateClickListener? = null

    /**
     * Reading this before the first setData throws UninitializedPropertyAccessException.
     */
    open lateinit var blockData: T

    /**
     * Overrides must call super, or blockData stays unset and readers such as
     * UnsupportedBlockView's click handler fail.
     */
    open fun setData(data: T) {
        blockData = data
    }

    /**
     * Text colours of the block texts, for updateByDynamicResources; the dynamic colours hold no
     * text colours, so these are the theme's.
     */
    protected fun applyTextColorPrimary(colors: ColorResources, view: TextView) =
        view.setTextColor(ContextCompat.getColor(view.context, R.color.osnova_theme_skins_TextPrimaryDefault))

    protected fun applyTextColorSecondary(colors: ColorResources, view: TextView) =
        view.setTextColor(ContextCompat.getColor(view.context, R.color.osnova_theme_skins_TextSecondaryDefault))

    protected fun applyTextColorTertiary(colors: ColorResources, view: TextView) =
        view.setTextColor(ContextCompat.getColor(view.context, R.color.tertiary))

    companion object {
        fun initDebugFeatures(view: View) {
            // Only reads the debug features holder; no debug behaviour is applied to the view
            DebugFeatures.instance
        }
    }
}
