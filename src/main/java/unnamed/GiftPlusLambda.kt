/*
 * Supplies a GiftPlusFragment with values and actions from one class, where kind picks the job.
 * The jobs are a list of four resolved colours, a new confetti view, a proceed callback,
 * navigating up, passing a flag to the previous back-stack entry, and launching confetti. The
 * confetti branch reads fragment.konfettiViewLazy and fragment.colorsLazy. Side-effect kinds
 * return Unit. Every branch except the proceed callback needs the fragment attached, because
 * requireContext and findNavController throw otherwise.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.navigation.fragment.findNavController

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape

import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragment
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragmentProceedCallback

class GiftPlusLambda(
  @JvmField val fragment: GiftPlusFragment,
  @JvmField val `kind`: Int
) : () -> Any? {
  override fun invoke(): Any? {
        return when (`kind`) {
            // Each colour is resolved against the fragment's context at call time, and the list
            // keeps the order shown.
            0 -> listOf(fragment.requireContext().getColor(2131099848), fragment.requireContext().getColor(2131099845),
                fragment.requireContext().getColor(2131099846), fragment.requireContext().getColor(2131099847))
            1 -> KonfettiView(fragment.requireContext())
            2 -> GiftPlusFragmentProceedCallback(fragment)
            3 -> {
                fragment.findNavController().navigateUp()
                Unit
            }
            4 -> {
                val bundle = true
                val previousBackStackEntry = fragment.findNavController().b()
                // Either lookup may yield null, and then nothing is passed on. The value true with
                // the key GIFT_PLUS_SUBSCRIPTION_GOT reaches savedStateHandle.c only when both
                // exist.
                if (previousBackStackEntry != null) {
                    val savedStateHandle = previousBackStackEntry.a()
                    if (savedStateHandle != null) {
                        savedStateHandle.c(bundle, "GIFT_PLUS_SUBSCRIPTION_GOT")
                    }
                }
                Unit
            }
            else -> {
                // Shows confetti over the whole window
                val lazy = fragment.konfettiViewLazy
                // The safe calls and cast yield null when there is no activity or window, or when
                // the decor view is not a FrameLayout. In that case no confetti is shown.
                val viewGroup = (fragment.getActivity()?.getWindow()?.getDecorView() as? FrameLayout)
                if (viewGroup != null) {
                    // The view is removed before it is added, so a repeated call does not hit
                    // addView's exception for a child that already has a parent. The -1, -1 params
                    // are MATCH_PARENT in both directions.
                    viewGroup.removeView((lazy.value as KonfettiView))
                    viewGroup.addView((lazy.value as KonfettiView), ViewGroup.LayoutParams(-1, -1))
                    val addParticleSystem = ParticleSystem(lazy.value as KonfettiView)
                    addParticleSystem.c = (fragment.colorsLazy.value as List<Int>).toIntArray()
                    val velocity = addParticleSystem.b
                    // The angle range 0 to 359 degrees is stored in radians.
                    velocity.a = Math.toRadians(0.0)
                    velocity.b = Math.toRadians(359.0)
                    addParticleSystem.b(4.0f, 7.0f)
                    addParticleSystem.f.b = 3000L
                    addParticleSystem.a(Shape.Circle.b, Shape.Square.a)
                    // For a decor view 1080 pixels wide, maxX is 1130.0. The location gets -50 and
                    // maxX on one pair and -50 and -50 on the other.
                    val maxX: Float = viewGroup.getWidth() + 50.0f
                    val maxY: Float = -50.0f
                    val location = addParticleSystem.a
                    location.a = -50.0f
                    location.b = maxX
                    location.c = -50.0f
                    location.d = maxY
                    addParticleSystem.c()
                }
                Unit
            }
        }
  }
}
