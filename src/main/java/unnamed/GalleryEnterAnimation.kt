/*
 * Records a gallery image's starting geometry in the activity and then animates the image from
 * that geometry to filling its parent. The run builds a 300 ms TransitionSet of ChangeBounds and
 * ChangeImageTransform and begins a delayed transition on the image's parent. Only afterwards does
 * it rewrite the layout params, so the transition captures the old bounds and animates to the new
 * ones. The listener receives onEnd and the activity, and layoutParamsRef is left pointing at the
 * image's live FrameLayout.LayoutParams.
 */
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
    private val activity: GalleryActivity,
    private val startWidth: Int,
    private val startX: Int,
    private val startY: Int,
    private val startHeight: Int,
    private val startCenterX: Int,
    private val startCenterY: Int,
    private val imageViewData: GalleryActivity.ImageViewData,
    private val imageView: View,
    private val layoutParamsRef: Ref.ObjectRef<FrameLayout.LayoutParams>,
    private val onEnd: () -> Unit
) : Runnable {
    override fun run() {

        // Root size is read at run time; before the root is laid out both values are 0.
        val right = activity.binding.root.width.toFloat()
        val bottom = activity.binding.root.height.toFloat()
        // Float division, e.g. container width 1080 / startWidth 540 = 2.0. A zero startWidth gives
        // Infinity rather than throwing.
        val scale = right / startWidth

        activity.animationData = GalleryActivity.AnimationData(
            startX,
            startY,
            startHeight,
            startWidth.toFloat(),
            startCenterX,
            startCenterY,
            bottom,
            right,
            scale,
            imageViewData.imageViewScaleTypeOrdinal
        )

        val changeBounds = ChangeBounds()
        val changeImageTransform = ChangeImageTransform()
        // The image transform follows an arc instead of a straight path.
        changeImageTransform.setPathMotion(ArcMotion())
        TransitionSet().apply {
            addTransition(changeBounds)
            addTransition(changeImageTransform)
            duration = 300
            addListener(StartEnterTransitionListener(onEnd, activity))
        }.also {
            TransitionManager.beginDelayedTransition(
                (imageView as ImageView).parent as ViewGroup, it
            )
        }
        // Expand the image to fill its container; the transition animates the change.
        imageView.updateLayoutParams<FrameLayout.LayoutParams> {
            // The caller sees the same params object the image now uses, already changed to the
            // full-size values below.
            layoutParamsRef.element = this
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            topMargin = 0
            leftMargin = 0
        }
        (imageView as ImageView).scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
