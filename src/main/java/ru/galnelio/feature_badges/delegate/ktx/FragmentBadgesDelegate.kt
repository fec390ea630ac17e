/*
 * Shows a badge picker popup under a badge icon each time the delegate emits a badge list, and
 * closes it on any navigation event. Both collectors share one popup reference: the badge
 * collector sets it after showing, and the navigation collector dismisses and clears it.
 * Collection runs only while the view is started.
 */
package ru.galnelio.feature_badges.delegate.ktx

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.dtf.R
import ru.galnelio.feature_badges.databinding.PopupChangeBadgeBinding
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.view.BadgeView
import ru.galnelio.feature_badges.view.BadgesPopup
import ru.galnelio.feature_badges.view.BadgesPopup.BubblePosition

/**
 * Shows the badge picker popup next to the badge icon whenever the delegate emits badges,
 * and dismisses it when the delegate asks to close it.
 */
fun Fragment.setupBadgesDelegate(
    badgesDelegate: BadgesDelegate,
    badgeView: BadgeView,
    badgeIconPosition: () -> ChangeBadgePopupData
) {
    var popupHandle: BadgesPopup? = null

    viewLifecycleOwner.lifecycleScope.launch {
        // Both collectors are cancelled when the view drops below STARTED and relaunched when it
        // returns.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                badgesDelegate.badgesFlow.collect { badges ->
                    val (badgeIconPosition, badgeIconWidth, badgeIconHeight) = badgeIconPosition()
                    val binding = PopupChangeBadgeBinding.inflate(LayoutInflater.from(badgeView.context))

                    binding.root.setPadding(dpToPxSystemInt(16), binding.root.paddingTop, dpToPxSystemInt(16), binding.root.paddingBottom)
                    val bgMarginRules = binding.badgeImage.layoutParams as ViewGroup.MarginLayoutParams
                    bgMarginRules.marginStart = dpToPxSystemInt(40)
                    bgMarginRules.marginEnd = dpToPxSystemInt(40)
                    binding.badgeImage.layoutParams = bgMarginRules

                    // The bubble is Left when at least 208dp remain to the right of the icon; for
                    // example, width 1080, x 800 and icon width 40 at density 1 leave 240, giving
                    // Left. Otherwise it is Right, flagged true when the icon starts within 56dp
                    // of the screen's right edge.
                    val bubblePosition = ((badgeView.context.resources.displayMetrics.widthPixels - (badgeIconPosition.x + badgeIconWidth)) >= dpToPxSystemInt(208))
                        .let { if (it) BubblePosition.Left else BubblePosition.Right(dpToPxSystemInt(56) >= (badgeView.context.resources.displayMetrics.widthPixels - badgeIconPosition.x)) }
                    // For the Left example above, 800+40-56 = 784. Right takes the smaller of the
                    // two bounds; for example, x 900 gives min(1080-264, 940-188) = 752.
                    val left = when (bubblePosition) {
                        BubblePosition.Left -> badgeIconPosition.x + badgeIconWidth - dpToPxSystemInt(56)
                        is BubblePosition.Right -> (badgeView.context.resources.displayMetrics.widthPixels - dpToPxSystemInt(264)).coerceAtMost(badgeIconPosition.x + badgeIconWidth - dpToPxSystemInt(188))
                    }

                    val handle = BadgesPopup(binding, bubblePosition)
                    // popup animation style resource
                    handle.animationStyle = R.style.BadgesPopupAnimation
                    // The top is the icon's bottom edge raised by 3dp.
                    handle.showAtLocation(
                        badgeView,
                        Gravity.TOP or Gravity.START,
                        left,
                        badgeIconPosition.y + badgeIconHeight + dpToPxSystemInt(-3)
                    )

                    SimpleListAdapter.run { handle.adapter.submitList(badges) }
                    popupHandle = handle
                }
            }

            launch {
                badgesDelegate.navigationFlow.collect {
                    // This does nothing when no popup has been shown yet.
                    popupHandle?.dismiss()
                    popupHandle = null
                }
            }
        }
    }
}
