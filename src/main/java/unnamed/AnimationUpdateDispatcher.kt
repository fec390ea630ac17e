/*
 * Routes each animator frame to one view or drawable target, and the kind passed at construction
 * selects that target. The target is stored as Any and cast on every update to the type the kind
 * expects, so a mismatched pair fails with a ClassCastException on the first frame. Some branches
 * read the animated value, which must be an Int, Float or FloatArray to match how the animator was
 * built. Others read only the animated fraction, which runs from 0 to 1.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.ImageButton

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable

import ru.galnelio.core_common.view.button.StateButton
import ru.galnelio.osnova.util.design.BounceBackItemTouchHelper
import ru.galnelio.osnova.view.widget.comments.CommentCreateView

/**
 * Applies animator updates to [target]; [kind] selects the target type and what is updated.
 */
class AnimationUpdateDispatcher(
    @JvmField val `kind`: Int,
    @JvmField val target: Any
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (`kind`) {
        0 -> {
            val recoverAnimation = target as BounceBackItemTouchHelper.RecoverAnimation
            // The recover animation's fraction tracks the animator's fraction, moving from 0 at
            // the start to 1 at the end.
            recoverAnimation.fraction = animation.getAnimatedFraction()
        }
        1 -> {
            val commentCreateView = target as CommentCreateView
            val animatedValue = animation.getAnimatedValue() as Int
            val binding = commentCreateView.binding
            // The height is written into the params object and then assigned back to the view,
            // because assigning layoutParams is what makes the view request a new layout.
            val layoutParams = binding.replyText.layoutParams
            layoutParams.height = animatedValue
            binding.replyText.layoutParams = layoutParams
        }
        2 -> {
            // The animated Int is applied as the background colour, so this animator must produce
            // Int values.
            val value = animation.getAnimatedValue() as Int
            (target as ConstraintLayout).setBackgroundColor(value)
        }
        3 -> {
            val timeBar = target as DefaultTimeBar
            timeBar.F = animation.getAnimatedValue() as Float
            timeBar.invalidate(timeBar.a)
        }
        4 -> {
            val drawable = target as DeterminateDrawable
            // The fraction is taken from drawable.u, not from the animation argument, and is
            // passed through drawable.v's getInterpolation before being stored.
            drawable.q.e = drawable.v.getInterpolation(drawable.u.getAnimatedFraction())
        }
        5 -> {
            // Fades in the drawer scrim (0x99000000) as the animation progresses
            (target as DrawerLayout).setScrimColor(ColorUtils.e(-1728053248, AnimationUtils.c(animation.getAnimatedFraction(), DrawerLayoutUtils.a, 0)))
        }
        6 -> {
            val drawable = target as LottieDrawable
            // A null async setting is treated as AUTOMATIC, so only an explicit ENABLED takes the
            // invalidateSelf path.
            var updates = drawable.Z
            if (updates == null) {
                updates = AsyncUpdates.AUTOMATIC
            }
            if (updates == AsyncUpdates.ENABLED) {
                drawable.invalidateSelf()
            } else {
                // If ENABLED is not set, drawable.b.c() goes straight to the layer held in
                // drawable.r, and nothing happens while that layer is null.
                val compositionLayer = drawable.r
                if (compositionLayer != null) {
                    compositionLayer.r(drawable.b.c())
                }
            }
        }
        7 -> {
            val layout = target as ClippableRoundedCornerLayout
            val animatedValue = animation.getAnimatedValue() as FloatArray
            // The layout's current left, top, right and bottom are passed unchanged, and only the
            // animated FloatArray varies from frame to frame.
            layout.a(layout.left, layout.top, layout.right, layout.bottom, animatedValue)
        }
        8 -> (target as DrawerArrowDrawable).setProgress(animation.getAnimatedValue() as Float)
        9 -> (target as FadeThroughDrawable).a(animation.getAnimatedValue() as Float)
        10 -> (target as ImageButton).setAlpha(animation.getAnimatedValue() as Float)
        else -> {
            // Any kind outside 0 to 10 lands here, so the target must be a StateButton and the
            // animated Int becomes its card colour.
            val value = animation.getAnimatedValue() as Int
            (target as StateButton).setCardBackgroundColor(value)
        }
    }
  }
}
