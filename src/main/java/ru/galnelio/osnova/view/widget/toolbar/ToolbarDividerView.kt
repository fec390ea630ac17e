package ru.galnelio.osnova.view.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dtf.R

/**
 * A 1dp line under a toolbar. Added to a list as its scroll listener, it is drawn only while the
 * list can scroll up.
 */
class ToolbarDividerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val listener: ToolbarScrollListener = object : ToolbarScrollListener() {
        override fun onCanScrollUpChanged(canScrollUp: Boolean) {
            alpha = if (canScrollUp) 1f else 0f
        }
    }

    init {
        minimumHeight = 1.dpToPxInt(context)
        alpha = 0f
        setBackgroundColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_Stroke))
    }
}
