/*
 * A two-tab toggle control. The init block inflates the layout into this ConstraintLayout, styles
 * the tab cards and sends clicks on each card to tabClickListener as index 0 or 1. A click only
 * notifies the listener; the highlight changes only through setActiveTab. setActiveTab tracks
 * selectedTab, sets elevation and card colors, and then either animates or snaps the title text
 * colors. Other public methods set the tab titles, fade the first tab's expand icon and show or
 * hide the dot indicator.
 */
package ru.galnelio.osnova.view.widget.toolbar

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.TransitionManager
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetTabsBinding

class OsnovaTabs(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  /**
   * Assigned once in init; every other member reaches its child views through it.
   */
  private val binding: WidgetTabsBinding

  /**
   * When this is null, tab clicks are dropped.
   */
  var tabClickListener: TabClickListener? = null

  /**
   * -1 matches neither tab, so the first setActiveTab call with 0 or 1 always applies styling
   * instead of hitting its early return.
   */
  private var selectedTab = -1

  init {
    val inflater = LayoutInflater.from(context)
    binding = WidgetTabsBinding.inflate(inflater, this, true)

    // Background drawable
    binding.tabsBackground.background = DrawableHelper.newGradientBuilder(context)
      .setShape(0)
      .setColor(R.color.osnova_theme_skins_TabsBackground)
      .setCornerRadius(24)
      .getDrawable

    // Devices up to O_MR1 (API 27) get 14dp corners and later ones get 24dp; both cards share the
    // same value.
    val radius = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      14f.dpToPx(context)
    } else {
      24f.dpToPx(context)
    }
    binding.card1.radius = radius
    binding.card2.radius = radius

    // The clicked View argument is ignored; each handler passes only its fixed index.
    binding.card1.setOnClickListener(this::onFirstTabClick)
    binding.card2.setOnClickListener(this::onSecondTabClick)
  }

  fun setCard1(title: String) {
    binding.card1Title.text = title
  }

  /**
   * Kotlin picks the overload by argument type, so an Int here is read as a string resource id,
   * never as literal text.
   */
  fun setCard1(titleResId: Int) {
    binding.card1Title.setText(titleResId)
  }

  fun setCard2(title: String) {
    binding.card2Title.text = title
  }

  fun setCard2(titleResId: Int) {
    binding.card2Title.setText(titleResId)
  }

  private fun onFirstTabClick(view: View) {
    tabClickListener?.onTabClick(0)
  }

  private fun onSecondTabClick(view: View) {
    tabClickListener?.onTabClick(1)
  }

  /**
   * Fades the target in or out over 150 ms, or sets its visibility directly when animate is false.
   */
  private fun animateExpandIcon(target: View, visible: Boolean, animate: Boolean) {
    // Skip if target is already in wanted state
    if ((target.visibility == View.VISIBLE && visible) || (target.visibility == View.GONE && !visible)) {
      // A view that is INVISIBLE matches neither check, so it falls through and is set to the
      // wanted state.
      return
    }

    if (animate) {
      ObjectAnimator.ofFloat(target, View.ALPHA, if (visible) 0.0f else 1.0f, if (visible) 1.0f else 0.0f)
        .apply {
          // Showing makes the view VISIBLE at the start, so the fade from alpha 0 is seen; scale
          // is reset to 1.
          doOnStart {
            if (visible) {
              target.visibility = View.VISIBLE
              target.scaleX = 1.0f
              target.scaleY = 1.0f
            }
          }
          // Hiding waits until alpha reaches 0 before making the view GONE, so the fade-out stays
          // visible.
          doOnEnd {
            if (!visible) {
              target.visibility = View.GONE
              target.scaleX = 1.0f
              target.scaleY = 1.0f
            }
          }
          interpolator = LinearOutSlowInInterpolator()
          duration = 150
        }
        .start()
    } else {
      target.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }

  /**
   * Only expandIcon1 is driven; the second tab has no icon handling here.
   */
  fun setExpandIcon(visible: Boolean, animate: Boolean) {
    animateExpandIcon(binding.expandIcon1, visible, animate)
  }

  /**
   * beginDelayedTransition records the current layout of tabsLayout, so the visibility change
   * below is animated on the next frame with the default transition.
   */
  fun setDotIndicatorVisible(visible: Boolean, animate: Boolean = true) {
    if (animate) {
      TransitionManager.beginDelayedTransition(binding.tabsLayout)
    }
    binding.dotIndicator.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * An index of 0 or 1 highlights that tab. Any other value leaves both tabs unhighlighted,
   * because no comparison matches. Repeating the current index returns at once.
   */
  fun setActiveTab(index: Int, animate: Boolean) {
    if (selectedTab == index) return
    selectedTab = index

    // The selected card is raised by 2dp; the other card lies flat at 0.
    binding.card1.cardElevation = if (index == 0) 2f.dpToPx(context) else 0f
    binding.card2.cardElevation = if (selectedTab == 1) 2f.dpToPx(context) else 0f

    // Card backgrounds switch immediately in both branches; only the title colors animate.
    binding.card1.setCardBackgroundColor(
      ContextCompat.getColor(
        context,
        if (selectedTab == 0) R.color.osnova_theme_skins_TabActiveColor else android.R.color.transparent
      )
    )
    binding.card2.setCardBackgroundColor(
      ContextCompat.getColor(
        context,
        if (selectedTab == 1) R.color.osnova_theme_skins_TabActiveColor else android.R.color.transparent
      )
    )

    if (animate) {
      // ObjectAnimator finds setTextColor by the property name. The selected title runs from
      // secondary to primary and the other from primary to secondary. For example, with index 1,
      // card1Title goes primary→secondary while card2Title goes secondary→primary.
      val objectAnimator = ObjectAnimator.ofObject(
        binding.card1Title,
        "textColor",
        ArgbEvaluator(),
        ContextCompat.getColor(context,
          if (selectedTab == 0) R.color.osnova_theme_skins_TextSecondaryDefault
          else R.color.osnova_theme_skins_TextPrimaryDefault
        ),
        ContextCompat.getColor(context,
          if (selectedTab == 0) R.color.osnova_theme_skins_TextPrimaryDefault
          else R.color.osnova_theme_skins_TextSecondaryDefault
        )
      )

      val objectAnimator2 = ObjectAnimator.ofObject(
        binding.card2Title,
        "textColor",
        ArgbEvaluator(),
        ContextCompat.getColor(context,
          if (selectedTab == 1) R.color.osnova_theme_skins_TextSecondaryDefault
          else R.color.osnova_theme_skins_TextPrimaryDefault
        ),
        ContextCompat.getColor(context,
          if (selectedTab == 1) R.color.osnova_theme_skins_TextPrimaryDefault
          else R.color.osnova_theme_skins_TextSecondaryDefault
        )
      )
      // Both title animations start together and share the 100 ms duration and interpolator.
      AnimatorSet()
        .apply {
          playTogether(objectAnimator, objectAnimator2)
          interpolator = LinearOutSlowInInterpolator()
          duration = 100
        }
        .start()
    } else {
      // Without animation, the final colors are applied at once.
      binding.card1.setCardBackgroundColor(
        ContextCompat.getColor(
          context,
          if (selectedTab == 0) R.color.osnova_theme_skins_TabActiveColor else android.R.color.transparent
        )
      )
      binding.card2.setCardBackgroundColor(
        ContextCompat.getColor(
          context,
          if (selectedTab == 1) R.color.osnova_theme_skins_TabActiveColor else android.R.color.transparent
        )
      )
      binding.card1Title.setTextColor(
        ContextCompat.getColor(
          context,
          if (selectedTab == 0) R.color.osnova_theme_skins_TextPrimaryDefault
          else R.color.osnova_theme_skins_TextSecondaryDefault
        )
      )
      binding.card2Title.setTextColor(
        ContextCompat.getColor(
          context,
          if (selectedTab == 1) R.color.osnova_theme_skins_TextPrimaryDefault
          else R.color.osnova_theme_skins_TextSecondaryDefault
        )
      )
    }
  }

  /**
   * Receives 0 for a click on the first card and 1 for the second.
   */
  interface TabClickListener {
    fun onTabClick(index: Int)
  }
}
