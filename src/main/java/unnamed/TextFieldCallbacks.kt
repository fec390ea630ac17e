/*
 * Routes text-field callbacks through a single Function1: the variant fixed at construction picks
 * the branch, which casts the untyped argument to the type it expects and updates the shared
 * LegacyTextFieldState.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldCallbacks(
    val state: LegacyTextFieldState,
    val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // Variant 0 takes LayoutCoordinates, 1 a Boolean, 2 a TextFieldValue, and 3 and every
        // other value an ImeAction; only the else branch returns the result of state.r.b instead
        // of Unit.
        when (variant) {
            0 -> {
                // p1 is smart-cast from here on, and nothing is stored when d() returns null.
                p1 as LayoutCoordinates
                state.d()?.c = p1
                return Unit
            }

            1 -> {
                p1 as Boolean
                state.q.value = p1
                return Unit
            }

            2 -> {
                val legacyTextFieldState = state
                p1 as TextFieldValue
                val newText = p1.a.b
                val currentText = legacyTextFieldState.j
                if (newText != currentText?.b) {
                    legacyTextFieldState.k.value = HandleState.None
                    // Only one flag is cleared: t if it was set, otherwise s.
                    if (legacyTextFieldState.t.value) {
                        legacyTextFieldState.t.value = false
                    } else {
                        legacyTextFieldState.s.value = false
                    }
                }
                // Both calls get the same range before u sees the new value.
                val zero = TextRange.c
                legacyTextFieldState.f(zero)
                legacyTextFieldState.e(zero)
                legacyTextFieldState.u.invoke(p1)
                // Ask the owner of the recompose scope to invalidate it
                val recomposeScope = legacyTextFieldState.b
                val owner = recomposeScope.a
                owner?.b(recomposeScope, null)
                return Unit
            }

            3 -> {
                val imeAction = p1 as ImeAction
                state.r.b(imeAction.a)
                return Unit
            }

            else -> {
                val imeAction = p1 as ImeAction
                return state.r.b(imeAction.a)
            }
        }
    }
}
