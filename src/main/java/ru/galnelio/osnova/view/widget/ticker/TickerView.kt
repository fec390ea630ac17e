package ru.galnelio.osnova.view.widget.ticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counter text that, when asked to animate, rolls the old value out upwards and the new one in
 * from below.
 */
class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setText(text: String?, animate: Boolean) {
        // Nothing rolls when the value stays the same or the view has no size yet.
        if (!animate || text == this.text?.toString() || height == 0) {
            animate().cancel()
            translationY = 0f
            alpha = 1f
            setText(text)
            return
        }
        val distance = height / 2f
        animate().cancel()
        animate().translationY(-distance).alpha(0f).setDuration(ROLL_DURATION).withEndAction {
            setText(text)
            translationY = distance
            animate().translationY(0f).alpha(1f).setDuration(ROLL_DURATION).start()
        }.start()
    }

    fun setTextAnimated(text: String?, animate: Boolean) = setText(text, animate)

    private companion object {
        const val ROLL_DURATION = 120L
    }
}
