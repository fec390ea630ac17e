/*
 * Handles a view's window insets by storing them in the shared WCompatUtil and turning them into
 * margins. Mode 0 records the insets and defers to a custom handler if one is set. Otherwise it
 * caches the first nonzero bottom insets and applies the bottom margin. Other modes set only the
 * top view's margin from the status bar inset. Unless the custom handler answers, the incoming
 * insets are returned unchanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ru.galnelio.core_utils.view.WCompatUtil

class WindowInsetsApplier(
    val util: WCompatUtil,
    val mode: Int,
) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                util.windowInsets = insets
                val onApplyWindowInsets = util.onApplyWindowInsets
                if (onApplyWindowInsets != null) {
                    // A custom handler fully replaces the margin logic, and its result is returned
                    // instead of the given insets.
                    return onApplyWindowInsets.onApply(view, insets)
                }
                // 527: system bars together with the IME
                val bottomInset = insets.getInsets(527).bottom
                // Zero means unset, so these cached values are filled once, on the first pass with
                // a nonzero bottom inset.
                if (util.systemBottomInset == 0) {
                    util.systemBottomInset = insets.getInsets(527).bottom
                }
                if (util.initialBottomInset == 0) {
                    util.initialBottomInset = bottomInset
                }
                // 519: system bars
                val topInset = insets.getInsets(519).top
                // 8: IME
                val imeInsets = insets.getInsets(8)
                // Visibility is read from the root insets, not the passed ones. Missing root
                // insets count as hidden.
                val isImeVisible = ViewCompat.getRootWindowInsets(view)?.isVisible(8) == true
                val bottomView = util.bottomView
                if (bottomView != null) {
                    val params = bottomView.layoutParams as ViewGroup.MarginLayoutParams
                    // With skipBottomMargin set, neither the margin nor the update callback is
                    // applied.
                    if (!util.skipBottomMargin) {
                        params.bottomMargin = bottomInset
                        util.onLayoutParamsUpdate?.onUpdate(params, imeInsets, isImeVisible, bottomInset, topInset)
                    }
                    // Assigning layoutParams back requests a new layout. Changing the margin in
                    // place alone would not.
                    bottomView.layoutParams = params
                }
            }
            else -> {
                // 1: status bars
                val topInset = insets.getInsets(1).top
                insets.getInsets(8)
                ViewCompat.getRootWindowInsets(view)?.isVisible(8)
                val topView = util.topView
                if (topView != null) {
                    val params = topView.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the top margin changes, and it tracks the status bar height on every
                    // call.
                    params.topMargin = topInset
                    topView.layoutParams = params
                }
            }
        }
        return insets
    }
}
