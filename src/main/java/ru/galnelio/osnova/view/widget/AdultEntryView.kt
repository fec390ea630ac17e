/*
 * Card for entries restricted to adults. Its confirm button and the card itself report clicks
 * through an optional listener, and setView switches between the hidden state and the adults-only
 * state. Of the four Listener callbacks, only onAgeConfirmed and onCardClick are called in this
 * class.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetAdultEntryBinding

class AdultEntryView : FrameLayout {

    interface Listener {
        fun onAgeConfirmed()
        fun onShowAdultContent()
        fun onHideAdultContent()
        fun onCardClick()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    var listener: Listener? = null

    private val binding = WidgetAdultEntryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener is read at click time, so it can be assigned after construction. While it is
     * null, clicks do nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        with(binding) {
            button.setOnClickListener { listener?.onAgeConfirmed() }
            container.setOnClickListener { listener?.onCardClick() }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setView(isHidden: Boolean) {
        with(binding) {
            title.setText(
                resources.getString(
                    if (isHidden)
                        R.string.hide
                    else
                        R.string.adults_only
                )
            )

            button.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }
}
