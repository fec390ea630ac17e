/*
 * Sets up shared-element transitions on a fragment that a transaction is adding. The current root
 * view is paired by its transition name with bottom-sheet enter and return animators, and both
 * transitions are cleared when animation is off.
 */
package com.yandex.pay.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.yandex.pay.core.R
import com.yandex.pay.core.ui.fragments.OnAppearance
import com.yandex.pay.core.ui.transitions.BottomSheetTransition

internal fun FragmentTransaction.setUpFragmentAnimation(
    fragment: Fragment,
    currentFragmentRoot: View?,
    animated: Boolean
) {
    val sharedElementName = currentFragmentRoot?.transitionName

    // All three checks must pass, because without a root view or its transition name there is no
    // shared element to pair.
    if (animated && currentFragmentRoot != null && sharedElementName != null) {
        val enterTransition = BottomSheetTransition(
            R.animator.first_enter,
            R.animator.second_enter
        )
        fragment.sharedElementEnterTransition = enterTransition
        fragment.sharedElementReturnTransition =
            BottomSheetTransition(R.animator.first_return, R.animator.second_return)
        addSharedElement(currentFragmentRoot, sharedElementName)

        // A fragment that implements OnAppearance gets onAppear only after the enter animation
        // finishes.
        if (fragment is OnAppearance) {
            enterTransition.setOnAnimationComplete {
                fragment.onAppear()
            }
        }
    } else {
        // Both are nulled so that no transition left on this fragment instance by an earlier
        // animated setup stays in place.
        fragment.sharedElementEnterTransition = null
        fragment.sharedElementReturnTransition = null
    }
}
