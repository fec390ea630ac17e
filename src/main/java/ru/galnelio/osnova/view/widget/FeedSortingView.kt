/*
 * Sorting bar whose button shows the title at currentPosition. Assigning titles resets the
 * position to DEFAULT_POSITION, and both setters refresh the button text, which is null when
 * titles is empty. Clicks are handed to SwitchLambda together with this view, the listener and a
 * constant.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetFeedSortingBinding
import unnamed.SwitchLambda

class FeedSortingView : ConstraintLayout {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface Listener {
        fun onPositionSelected(position: Int)
    }

    internal val binding = WidgetFeedSortingBinding.inflate(LayoutInflater.from(context), this, true)

    /* Properties */
    var titles: Array<String> = arrayOf()
        set(value) {
            // The field is stored before the position is reset, because the currentPosition setter
            // indexes titles and must see the new array. The text is then set a second time with
            // the same value.
            field = value
            currentPosition = DEFAULT_POSITION

            binding.sortingButton.setText(
                if (value.isEmpty()) null
                else value[currentPosition]
            )
        }

    /**
     * When titles is not empty, a position must index into it. For example, with three titles, 3
     * throws an ArrayIndexOutOfBoundsException in this setter.
     */
    var currentPosition: Int = DEFAULT_POSITION
        set(value) {
            field = value
            binding.sortingButton.setText(
                if (titles.isEmpty()) null
                else titles[currentPosition]
            )
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.root.setBackgroundColor(
            context.getColor(R.color.windowBackground)
        )
    }

    /**
     * Each call replaces the button's previous click listener.
     */
    fun setClickListener(listener: Listener) {
        /* Click listener */
        binding.sortingButton.setClickListener { point ->
            SwitchLambda(this, listener, 8).invoke(point)
        }
    }
}
