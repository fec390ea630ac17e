/*
 * Base for fragments that share navigation-animation handling, keyboard hiding, result forwarding
 * and toast helpers. onCreate enables animation handling unless isAnimationDisabled is true.
 * onViewCreated then consumes a retained flag from the current back stack entry's saved state, and
 * onCreateAnimation uses both flags to replace the entering transition. Activity results pass down
 * to visible child fragments. Both toast helpers do nothing unless the host activity is an
 * OsnovaActivity.
 */
package ru.galnelio.osnova.view.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.galnelio.core_utils.activity.ktx.hideKeyboard
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

@Deprecated("")
@AndroidEntryPoint(AuthRefreshFragment::class)
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Hilt_BaseFragment(contentLayoutId) {

    @Inject
    final override lateinit var auth: Auth

    open val isAnimationDisabled by lazy { false }

    private val navAnimationHandler = NavAnimationHandler()
    /**
     * Per-instance flags: animationEnabled is fixed in onCreate, while isRetained is refreshed on
     * each onViewCreated.
     */
    class NavAnimationHandler {
        var animationEnabled: Boolean = true
        var isRetained: Boolean = false

        companion object
    }

    var bottomSheet: OsnovaBottomSheetDialogFragment? = null

    open fun shouldBlockBack() = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navAnimationHandler.animationEnabled = !isAnimationDisabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Animation handling */
        val state = try {
            findNavController().currentBackStackEntry?.savedStateHandle
        } catch (e: Throwable) {
            null
        }
        with(navAnimationHandler) {
            if (animationEnabled) {
                // remove both reads and clears the key, so the flag applies to one view creation
                // only; a missing key gives null, which == true turns into false.
                isRetained = state?.remove<Boolean>("nav_anim_is_retained") == true
            }
        }
    }

    @CallSuper
    final override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        val anim = with(navAnimationHandler) {
            // Zero-duration animation: a retained fragment enters without a transition
            if (enter && animationEnabled && isRetained) {
                object: Animation() {} }
            else null
        }

        // Exit animations and non-retained entries fall back to the normal nextAnim handling.
        return anim ?: super.onCreateAnimation(transit, enter, nextAnim)
    }

    @CallSuper
    final override fun onDetach() {
        super.onDetach()
        requireActivity().hideKeyboard()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only visible children receive the result, so hidden children and children without a view
        // are skipped.
        for (child in childFragmentManager.fragments) {
            if (child.isVisible) {
                child.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Returns descendants but not this fragment. Each level's visible children are added before
     * recursing into them, so for children A and B, where A has A1, the order is A, B, A1. A
     * hidden fragment's whole subtree is skipped.
     */
    fun collectVisibleFragments(): ArrayList<Fragment> {
        val list = arrayListOf<Fragment>()
        fun collectFragments(fragment: Fragment) {
            val children = fragment.childFragmentManager
            val listOfFragments = children.fragments.filter {
                it.isAdded && it.isVisible
            }

            list.addAll(listOfFragments)

            listOfFragments.forEach { collectFragments(it) }
        }

        collectFragments(this)

        return list
    }

    fun showInAppToast(data: InAppToastView.Data) {
        (activity as? OsnovaActivity)?.displayToast(data)
    }

    companion object {
        private const val DEFAULT_INT = 0

        fun BaseFragment.showToast(
            message: Any,
            @DrawableRes icon: Int = DEFAULT_INT,
            bottomMargin: ToastBottomMargin = ToastBottomMargin.WithBottomMenu
        ) {
            (activity as? OsnovaActivity)?.showInAppToast(message, icon, bottomMargin)
        }
    }
}
