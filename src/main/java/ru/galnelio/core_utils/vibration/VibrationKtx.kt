/*
 * Plays a short click haptic on the view's device. On Android R and newer it uses the predefined
 * click effect when that effect is supported; otherwise it plays a 1 ms one-shot at amplitude 200.
 */
package ru.galnelio.core_utils.vibration

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

public fun View.vibrate() {
    context.getSystemService(Vibrator::class.java)?.let { vibrator ->
        runCatching {
            // Throwing here sends older versions straight to the onFailure fallback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) throw Exception()

            val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
            when (vibrator.areAllEffectsSupported(VibrationEffect.EFFECT_CLICK)) {
                Vibrator.VIBRATION_EFFECT_SUPPORT_YES -> {
                    vibrator.vibrate(effect)
                }
                else -> vibrator.vibrate(VibrationEffect.createOneShot(1, 200))
            }
        }.onFailure {
            vibrator.vibrate(VibrationEffect.createOneShot(1, 200))
        }
    }
}
