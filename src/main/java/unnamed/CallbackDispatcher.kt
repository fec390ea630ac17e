/*
 * Adapts a no-argument callback into a one-argument function, and the integer kind fixed at
 * construction decides how the argument is treated. Most kinds only cast the argument to an
 * expected type, run the callback and return Unit. A wrong argument type throws ClassCastException
 * before the callback runs. Kinds 3, 5 and 10 run the callback only on a condition, and kind 14
 * hands off to PaymentInfoFragment.onAmountChanged. Kinds 16 to 18 return the callback's own
 * result instead of Unit.
 */
package unnamed

import android.animation.Animator
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.sqlite.SQLiteConnection
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment

class CallbackDispatcher(
    private val kind: Int,
    private val callback: () -> Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind above 18, or any negative kind, falls to the else branch, which requires a
        // Boolean but never reads it.
        return when (kind) {
            0 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            1 -> {
                val pointerInputChange = p1 as PointerInputChange
                callback()
                Unit
            }
            2 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            3 -> {
                val focusState = p1 as FocusState
                // The callback fires only when b() on the FocusStateImpl returns true, and any
                // other FocusState implementation fails the cast. Kind 5 repeats this check.
                if ((focusState as FocusStateImpl).b()) {
                    callback()
                }
                Unit
            }
            4 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            5 -> {
                val focusState = p1 as FocusState
                if ((focusState as FocusStateImpl).b()) {
                    callback()
                }
                Unit
            }
            6 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            7 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            8 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            9 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            10 -> {
                // Here the Boolean gates the call, so false skips the callback and the branch
                // still returns Unit.
                if (p1 as Boolean) {
                    callback()
                }
                Unit
            }
            11 -> {
                val animator = p1 as Animator
                callback()
                Unit
            }
            12 -> {
                val throwable = p1 as Throwable
                callback()
                Unit
            }
            13 -> {
                val offset = p1 as Offset
                callback()
                Unit
            }
            // The callback and the amount are passed on unchanged, and whatever onAmountChanged
            // returns becomes this call's result.
            14 -> PaymentInfoFragment.onAmountChanged(callback, p1 as Double)
            15 -> {
                p1 as KeyboardActionScope
                callback()
                Unit
            }
            16 -> {
                val connection = p1 as SQLiteConnection
                // The connection is only type-checked, and the callback's return value, which may
                // be null, is returned as it is.
                callback()
            }
            // The callback must return a Number, so an Int result of 3 comes back as 3.0f, while a
            // null or non-numeric result throws.
            17 -> {
                p1 as Float
                (callback() as Number).toFloat()
            }
            18 -> {
                // The callback must return an Offset, which becomes the result, and the Density
                // argument is only type-checked.
                val density = p1 as Density
                callback() as Offset
            }
            else -> {
                p1 as Boolean
                callback()
                Unit
            }
        }
    }
}
