package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.transition.ArcMotion
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import kotlin.jvm.internal.Ref
import ru.galnelio.osnova.view.activity.StartEnterTransitionListener
import ru.galnelio.osnova.view.activity.GalleryActivity

class GalleryEnterAnimation(
    private val `$this_onGlobalLayout`: GalleryActivity,
    private val `$center`: Int,
    private val `$left`: Int,
    private val `$top`: Int,
    private val `$width`: Int,
    private val `$height`: Int,
    private val `$bottom`: Int,
    private val `$imageViewData`: GalleryActivity.ImageViewData,
    private val `$this_enterAnimation`: View,
    private val `$this_updateLayoutParams`: Ref.ObjectRef<FrameLayout.LayoutParams>,
    private val onEnd: () -> Unit
) : Runnable {
    override fun run() {

        val right = `$this_onGlobalLayout`.binding.root.width.toFloat()
        val bottom = `$this_onGlobalLayout`.binding.root.height.toFloat()
        // Float division, e.g. container width 1080 / $center 540 = 2.0. A zero $center gives
        // Infinity rather than throwing.
        val scale = right / `$center`

        // Saves the starting geometry before the layout params below are overwritten.
        `$this_onGlobalLayout`.animationData = GalleryActivity.AnimationData(
            `$left`,
            `$top`,
            `$width`,
            `$center`.toFloat(),
            `$height`,
            `$bottom`,
            bottom,
            right,
            scale,
            `$imageViewData`.imageViewScaleTypeOrdinal
        )

        val changeBounds = ChangeBounds()
        val changeImageTransform = ChangeImageTransform()
        // Makes the image move along a curved path instead of a straight line.
        changeImageTransform.setPathMotion(ArcMotion())
        TransitionSet().apply {
            addTransition(changeBounds)
            addTransition(changeImageTransform)
            duration = 300
            // onEnd runs only when the whole set finishes.
            addListener(StartEnterTransitionListener(onEnd, `$this_onGlobalLayout`))
        }.also {
            // Must come before the layout params change so the transition captures the old bounds
            // as its start state. Reversed, the image jumps with no animation.
            TransitionManager.beginDelayedTransition(
                (`$this_enterAnimation` as ImageView).parent as ViewGroup, it
            )
        }
        // Expand the image to fill its container; the transition animates the change.
        `$this_enterAnimation`.updateLayoutParams<FrameLayout.LayoutParams> {
            // Exposes the live params object to the caller through the shared ref.
            `$this_updateLayoutParams`.element = this
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            topMargin = 0
            leftMargin = 0
        }
        (`$this_enterAnimation` as ImageView).scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
