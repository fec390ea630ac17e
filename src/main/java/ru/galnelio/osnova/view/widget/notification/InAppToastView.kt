/*
 * Shows transient toasts inside a FrameLayout. show inflates a new toast view for each Data,
 * places it at the bottom centre and fades it in. As that fade-in starts, a ToastShowStartListener
 * fades out the toast shown before. A ToastHideTimerRunnable posted on each toast calls hide after
 * data.duration; hide fades the view to alpha 0 over 300 ms and then removes it. toastContainer
 * tracks only the latest toast, so each show hides just one predecessor, while every toast keeps
 * its own timer.
 */
package ru.galnelio.osnova.view.widget.notification

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import ru.galnelio.core_utils.color.Color
import ru.galnelio.osnova.databinding.WidgetToastBinding

class InAppToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    companion object {
        /**
         * Zero marks "no icon"; show hides the icon view for it.
         */
        @DrawableRes
        private const val DEFAULT_ICON_RES = 0

        fun hide(toastView: InAppToastView, targetView: View) {
            val anim = ObjectAnimator.ofFloat(targetView, View.ALPHA, 1f, 0f)
            anim.duration = 300
            anim.interpolator = DecelerateInterpolator()
            anim.addListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Removal happens only while the view is still attached, so a toast hidden
                    // twice (by the next show and by its own timer) is removed once.
                    if (targetView.isAttachedToWindow)
                        toastView.removeView(targetView)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            anim.start()
        }
    }
    private lateinit var toastContainer: LinearLayoutCompat

    /**
     * message may be a string resource id (Int), a Throwable, or any object shown through
     * toString(); the bottom margin combines a fixed value with an optional dimension resource.
     */
    data class Data(
        val message: Any,
        @DrawableRes val iconRes: Int = DEFAULT_ICON_RES,
        val duration: Long = 3000L,
        val bottomMargin: ToastBottomMargin = ToastBottomMargin.WithBottomMenu,
        val iconTint: Color? = null
    )
    init {
        /**
         * A sample toast is added only in the layout editor so the preview has content; at runtime
         * the view starts empty.
         */
        if (isInEditMode) {
            val widgetToastBinding = WidgetToastBinding.inflate(LayoutInflater.from(context), this, false)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            addView(widgetToastBinding.root, params)
        }
    }

    /**
     * Adds a toast for data at the bottom centre, fades it in (fading out the toast shown before)
     * and hides it after data.duration.
     */
    fun show(data: Data) {
        val binding = WidgetToastBinding.inflate(LayoutInflater.from(context), this, false)
        // A Throwable without a message falls back to its toString().
        binding.message.text = when (val message = data.message) {
            is Int -> context.getString(message)
            is Throwable -> message.message ?: message.toString()
            else -> message.toString()
        }
        if (data.iconRes == DEFAULT_ICON_RES) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageResource(data.iconRes)
            // The tint applies only when an icon is set and iconTint is not null.
            data.iconTint?.let { binding.icon.setColorFilter(it.getColor(context)) }
        }
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // The bottom margin is marginValue plus the pixel size of marginResId when set, otherwise
        // plus 0.
        params.bottomMargin = data.bottomMargin.marginValue +
            (data.bottomMargin.marginResId?.let { resources.getDimensionPixelSize(it) } ?: 0)
        // Captured before reassignment so the fade-in listener can hide the earlier toast; it is
        // null on the first show.
        val previous = if (::toastContainer.isInitialized) toastContainer else null
        toastContainer = binding.root
        binding.root.alpha = 0f
        addView(binding.root, params)
        ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0f, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(ToastShowStartListener(previous, this@InAppToastView))
        }.start()
        // The delay counts from posting, so with the default 3000 ms the fade-out starts about 3 s
        // after show, well after the 300 ms fade-in.
        binding.root.postDelayed(ToastHideTimerRunnable(binding.root, this), data.duration)
    }
}
