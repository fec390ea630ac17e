/*
 * A red-tinted seek bar that shows a popup label above the thumb while it is dragged. It takes the
 * platform listener slot itself and relays each callback to a caller's listener before doing its
 * own work: touch start shows the popup, each progress change rewrites the label and moves the
 * popup, and touch stop dismisses it.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.seekbar.SimpleOnSeekBarChangeListener
import ru.galnelio.osnova.R

class OsnovaSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs), SimpleOnSeekBarChangeListener {
    interface OnSeekBarHintProgressChangeListener {
        // Seek bar whose progress (in milliseconds) is shown in the hint
        fun getView(): SeekBar
    }

    private var baseChangeListener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * A caller's listener, relayed from each callback; setting another replaces it.
     */
    private var userChangeListener: SeekBar.OnSeekBarChangeListener? = null
    private var progressHintListener: OnSeekBarHintProgressChangeListener? = null

    private val hintWidth = dpToPxInt(57, context)
    private val hintHeight = dpToPxInt(31, context)
    private val hintMargin = dpToPxInt(8, context)

    private val hintText: TextView?
    private val hintPopup: PopupWindow?

    init {
        // Must be the first listener call so that the widget keeps the platform slot.
        setOnSeekBarChangeListener(this)
        thumb.setTint(context.getColor(R.color.red_500))
        progressDrawable.setTint(context.getColor(R.color.red_500))
        val view = View.inflate(context, R.layout.widget_seekbar_popup, null)
        hintText = view.findViewById(R.id.widget_seekbar_hint)
        hintPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        hintPopup?.animationStyle = R.style.PopupWindowHintAnimation
    }

    /**
     * Maps progress to an x offset along the padded track, minus half the hint width, to centre
     * the popup on the thumb. Example: width 1000, paddings 20, progress 50 and max 100 give 960 *
     * 50 / 100 + 20 = 500. A max of 0 falls back to progress, and a 0 there falls back to 1, so it
     * never divides by zero.
     */
    private fun getThumbPosition(seekBar: SeekBar): Int {
        return ((seekBar.width.toDouble().roundToLong() - seekBar.paddingLeft - seekBar.paddingRight) *
                seekBar.progress / (if (seekBar.max == 0) seekBar.progress else seekBar.max).let {
            if (it == 0) 1 else it
        } + seekBar.paddingLeft).toInt() - hintWidth / 2
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        userChangeListener?.onProgressChanged(seekBar, progress, fromUser)
        val text = progressHintListener?.let {
            getProgress()
            // With a hint listener set, its bar's progress is read as milliseconds: 75000 gives
            // 1:15, and 3725000 gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so
            // 1:02:05.
            val mills = it.getView().progress.toLong()
            val hours = TimeUnit.MILLISECONDS.toHours(mills)

            if (hours == 0L) {
                String.format("%d:%02d", // %02d = %d с 2-мя цифрами на выходе
                    // минуты %                 секунды %
                    TimeUnit.MILLISECONDS.toMinutes(mills), // используем только полученое значение без указания дней.
                    TimeUnit.MILLISECONDS.toSeconds(mills) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mills))
                )
            } else {
                String.format(
                    "%d:%02d:%02d", hours,  // часы %
                    TimeUnit.MILLISECONDS.toMinutes(mills) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mills)),  // минуты %
                    TimeUnit.MILLISECONDS.toSeconds(mills) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mills)) // секунды
                )
            }
        } ?: progress.toString()
        hintText?.text = text
        if (seekBar != null) {
            // The negative y offset lifts the popup from below the bar to above it.
            hintPopup?.update(seekBar, getThumbPosition(seekBar), -(seekBar.height + hintHeight + hintMargin), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        userChangeListener?.onStartTrackingTouch(seekBar)
        if (hintPopup != null && !hintPopup.isShowing) hintPopup.showAsDropDown(this, getThumbPosition(this), -(height + hintHeight + hintMargin))
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        userChangeListener?.onStopTrackingTouch(seekBar)
        if (hintPopup != null && hintPopup.isShowing) hintPopup.dismiss()
    }

    fun setOnProgressChangeListener(listener: OnSeekBarHintProgressChangeListener) {
        progressHintListener = listener
    }

    /**
     * Only the first call reaches the platform; later calls only swap the relayed listener.
     */
    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        if (baseChangeListener == null) {
            baseChangeListener = listener
            super.setOnSeekBarChangeListener(listener)
        } else {
            userChangeListener = listener
        }
    }
}
