/*
 * Shows a subsite header as a FrameLayout that inflates its own layout and keeps the generated
 * binding for callers to fill. Both constructors end in the three-argument one. It inflates and
 * attaches the layout, binds it, and gives each tappable child its own SubsiteClickListener built
 * from this view and an integer. Setting listener forwards the same object to the cover and
 * achievements child views. Data groups the values a caller needs to populate the header.
 */
package ru.galnelio.feature_subsite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import ru.galnelio.core_common.view.button.StateButton
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_achievements.view.SubsiteAchievementsView
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_badges.view.BadgeView
import ru.galnelio.feature_subsite.R
import ru.galnelio.feature_subsite.databinding.WidgetSubsiteBinding

import unnamed.SubsiteClickListener

class SubsiteView : FrameLayout {

  /**
   * Assigned exactly once in the constructor, right after inflation, and public so outside code
   * can reach every child view.
   */
  val binding: WidgetSubsiteBinding

  /**
   * Setting a listener replaces the previous one; the same object is also handed to the cover and
   * achievements views.
   */
  var listener: Listener? = null
    set(value) {
      // Assigning null only clears this field, so the cover and achievements views keep the last
      // non-null listener they were given.
      field = value
      value?.let {
        binding.coverView.setListener(it)
        binding.achievementsView.setCallbacks(it)
      }
    }

  /**
   * Reads through the binding each time, so it always returns the same child instance as
   * binding.badgeView.
   */
  val badgeView: BadgeView
    get() = binding.badgeView

  /**
   * Passing 0 for defStyleAttr means no default style attribute is looked up.
   */
  constructor(
    context: Context,
    attrs: AttributeSet?,
  ): this(
    context,
    attrs,
    defStyleAttr = 0
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ): super(context, attrs, defStyleAttr) {
    val inflater = LayoutInflater.from(context)
    // With attachToRoot false, inflate returns the layout's own root and uses this only for layout
    // params, so addView below attaches it exactly once.
    val view = inflater.inflate(
      R.layout.widget_subsite,
      this,
      false
    )

    addView(view)

    // The view passed in is the layout root, so bind has to run after inflation and before any
    // child is accessed.
    binding = WidgetSubsiteBinding.bind(view)

    // The second argument selects which click action the listener performs
    binding.subscriptionsTitle.setOnClickListener(SubsiteClickListener(this, 0))
    binding.subscriptionsCount.setOnClickListener(SubsiteClickListener(this, 11))
    binding.subscribersTitle.setOnClickListener(SubsiteClickListener(this, 12))
    binding.subscribersCount.setOnClickListener(SubsiteClickListener(this, 13))
    binding.avatarView.setOnClickListener(SubsiteClickListener(this, 14))
    binding.rulesButton.setOnClickListener(SubsiteClickListener(this, 1))
    binding.subscribeButton.setOnClickListener(SubsiteClickListener(this, 2))
    binding.messageButton.setOnClickListener(SubsiteClickListener(this, 3))
    binding.donateButton.setOnClickListener(SubsiteClickListener(this, 4))
    binding.giftPlusButton.setOnClickListener(SubsiteClickListener(this, 5))
    binding.editButton.setOnClickListener(SubsiteClickListener(this, 6))

    binding.statsButton.setOnClickListener(SubsiteClickListener(this, 7))
    binding.badgeView.setOnClickListener(SubsiteClickListener(this, 8))
    binding.ratingText.setOnClickListener(SubsiteClickListener(this, 9))
    binding.ratingIcon.setOnClickListener(SubsiteClickListener(this, 10))

    // Clearing the transition makes visibility and size changes inside the layout apply at once,
    // without animation.
    binding.root.layoutTransition = null
  }

  /**
   * Shows the progress indicator while the subsite is loading.
   */
  fun setLoading(isLoading: Boolean) {
    // isVisible switches between VISIBLE and GONE, so the hidden loader takes no space.
    binding.loadingView.isVisible = isLoading
  }

  companion object {}

  /**
   * Carries the header's display values, such as texts, counts, optional button states, colors and
   * achievements, as one immutable bundle.
   */
  data class Data(
    val avatar: Avatar?,
    val cover: CoverView.Data,
    val shouldAnimateBadgeChanging: Boolean,
    val nameText: Text.Plain,
    val nicknameText: Text?,
    val descriptionText: Text?,
    val subscribersCount: Int,
    val subscriptionsCount: Int,
    val achievementsCount: Int,
    val isCommunicateButtonsAvailable: Boolean,
    val messageButtonState: StateButton.State?,
    val subscribeButtonState: StateButton.State,
    val giftPlusButtonState: StateButton.State?,
    val donateButtonState: StateButton.State?,
    val editSubsiteButtonState: StateButton.State?,
    val statsSubsiteButtonState: StateButton.State?,
    val isRulesButtonAvailable: Boolean,
    val registrationDate: Long?,
    val carmaCount: Int,
    val badgePath: String?,
    val ratingText: Text?,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val achievements: ArrayList<*>
  )

  /**
   * One object serves as this view's listener and as the cover and achievements callbacks, which
   * lets the listener setter forward it unchanged.
   */
  interface Listener : CoverView.Listener, SubsiteAchievementsView.Callbacks
}
