/*
 * A popup window wraps the change-badge layout. It anchors the layout's badge image at the start
 * or end edge and shows the shared adapter's items in a five-column grid. The constructor only
 * sets layout, list and window options. Callers fill the public adapter to change what the grid
 * shows.
 */
package ru.galnelio.feature_badges.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager

import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter
import ru.galnelio.core_utils.view.ktx.dpToPxSystem
import ru.galnelio.feature_badges.databinding.PopupChangeBadgeBinding

class BadgesPopup(binding: PopupChangeBadgeBinding, bubblePosition: BubblePosition) : PopupWindow(
    binding.rootView,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Left pins the image to the start edge. Right pins it to the end edge and can also mirror it.
     */
    sealed interface BubblePosition {
        object Left : BubblePosition
        data class Right(val isReversed: Boolean) : BubblePosition
    }

    val adapter = SimpleListAdapter()

    init {
        binding.badgeImage.run {
            when (bubblePosition) {
                BubblePosition.Left -> updateLayoutParams<FrameLayout.LayoutParams> {
                    gravity = Gravity.START
                }
                is BubblePosition.Right -> {
                    updateLayoutParams<FrameLayout.LayoutParams> {
                        gravity = Gravity.END
                    }
                    // A 180-degree Y rotation mirrors the image horizontally. Setting 0 otherwise
                    // keeps a non-reversed bubble unflipped.
                    rotationY = if (bubblePosition.isReversed) 180f else 0f
                }
            }
        }
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 5)
            // The popup's own adapter property is referenced explicitly because inside run the
            // bare name would resolve to the RecyclerView's adapter.
            adapter = this@BadgesPopup.adapter
        }
        isOutsideTouchable = true
        isClippingEnabled = true
        // Being focusable lets the popup take input focus. With outside touches enabled, touches
        // beyond its bounds are also delivered to the window.
        isFocusable = true
        elevation = 32f.dpToPxSystem()
    }

    companion object
}
