/*
 * Subscribe button whose look is driven entirely by updateState: the subscribed and compressed
 * flags set the icon size, icon, tint, label visibility and label text. The layout is inflated and
 * attached to this FrameLayout at construction. Taps reach listener only after the first
 * updateState call has installed the click handler.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetSubscribeButton3Binding
import ru.galnelio.osnova.ktx.dpToPx

class SubscribeButton3(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface Listener {
        fun onSubscribeClick()
    }

    var listener: Listener? = null

    private val binding: WidgetSubscribeButton3Binding = WidgetSubscribeButton3Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun updateState(isOwnSubscribed: Boolean, isCompressed: Boolean, changeBound: Boolean) {
        binding.iconImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Compressed mode shrinks the icon from 24 to 20 dp and hides the label below.
            width = (if (isCompressed) 20 else 24).dpToPx(context)
            height = (if (isCompressed) 20 else 24).dpToPx(context)
        }
        binding.iconImage.setImageResource(if (isOwnSubscribed) R.drawable.osnova_theme_ic_check else R.drawable.osnova_theme_ic_subscribe_24)
        // Tinted after setImageResource, so the tint lands on the newly set drawable.
        binding.iconImage.drawable.setTint(
            ContextCompat.getColor(
                context,
                if (isOwnSubscribed) R.color.osnova_theme_skins_TextPrimaryDefault else R.color.osnova_theme_skins_LinkDefaultTextDefault
            )
        )
        binding.textView.isVisible = !isCompressed
        binding.textView.setText(if (isOwnSubscribed) R.string.unsubscribe else R.string.action_subscribe)
        // The new sizes and visibility are not laid out yet, so the transition started here
        // animates the container from its old bounds to the new ones over 200 ms, decelerating.
        if (changeBound) {
            val set = ConstraintSet()
            set.clone(binding.constraintLayout)
            set.applyTo(binding.constraintLayout)
            val transition = ChangeBounds()
            transition.setDuration(200L)
            transition.setInterpolator(LinearOutSlowInInterpolator())
            TransitionManager.beginDelayedTransition(binding.constraintLayout, transition)
        }

        // Set again on every call. It reads listener at tap time, so a listener assigned later
        // still receives taps.
        binding.root.setOnClickListener {
            listener?.onSubscribeClick()
        }
    }
}
