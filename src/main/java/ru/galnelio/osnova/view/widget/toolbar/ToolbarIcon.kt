/*
 * A fixed-size toolbar button. It is a FrameLayout with a borderless selectable background that
 * holds one centered image view. setIconDrawable and setShadowEnabled find that image view again
 * by its tag. Measurement always reports 30dp by 30dp.
 */
package ru.galnelio.osnova.view.widget.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.setPadding
import ru.galnelio.core_utils.context.ktx.selectableItemBackgroundBorderless
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dtf.R

class ToolbarIcon(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  init {
    background = context.selectableItemBackgroundBorderless()

    AppCompatImageView(context)
      .apply {
        // This tag is the lookup key for setIconDrawable and setShadowEnabled; changing it here
        // breaks both.
        tag = "imageView"

        scaleType = ImageView.ScaleType.CENTER
        setPadding(4.dpToPxInt(context))
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.CENTER
        )

        // Inside apply, addView resolves to the FrameLayout's method and adds the image view
        // itself as the only child.
        addView(this)
      }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // super runs first so the child is measured; the result is then overwritten with a fixed 30dp
    // square, whatever the parent's specs are.
    setMeasuredDimension(30.dpToPxInt(context), 30.dpToPxInt(context))
  }

  fun setIconDrawable(drawable: Drawable?) {
    findViewWithTag<AppCompatImageView>("imageView").setImageDrawable(drawable)
  }

  /**
   * Resource 0 clears the image view's background, which removes the circle.
   */
  fun setShadowEnabled(enabled: Boolean) {
    findViewWithTag<AppCompatImageView>("imageView")
      .setBackgroundResource(if (enabled) R.drawable.osnova_theme_circle_background else 0)
  }
}
