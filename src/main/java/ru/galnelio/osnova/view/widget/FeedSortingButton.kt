/*
 * Card-style button that shows a sorting label. Clicks are forwarded with a Point through
 * setOnClickListenerWithPoint, and setText replaces the label text, where null leaves it empty.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint
import ru.galnelio.osnova.databinding.WidgetFeedSortingButtonBinding

class FeedSortingButton : MaterialCardView {

    private val binding = WidgetFeedSortingButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setClickListener(callback: (Point) -> Unit) {
        setOnClickListenerWithPoint(callback)
    }

    fun setText(text: String?) {
        binding.label.text = text
    }
}
