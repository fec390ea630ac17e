/*
 * Composable body that, when its check on the change flags passes, emits one layout node and then
 * the handle content inside it. The node's measure policy is built from the text field state,
 * value, offset mapping, density and maxLines. The handle flag passed to CoreTextFieldKt.c depends
 * on the state's handle state, a nullable value from the state, and focus. A second handle call is
 * made only for a Cursor handle on a focused field whose enabled flag is false.
 */
package unnamed

import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$8$1$1$2`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

class CoreTextFieldHandles(
    @JvmField val selectionManager: TextFieldSelectionManager,
    @JvmField val textFieldState: LegacyTextFieldState,
    @JvmField val focused: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val value: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val density: Density,
    @JvmField val maxLines: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, intCell: Int) {
        val composer = p1 as GapComposer
        // Only the two low bits of intCell matter here. For intCell 2 the second argument is
        // false, and for intCell 3 it is true.
        if (composer.Y(intCell and 1, (intCell and 3) != 2)) {
            // This is rebuilt on every pass through this branch. selectionManager, focused and
            // enabled are not given to it; they only feed the handle calls below.
            val measurePolicy = `CoreTextFieldKt$CoreTextField$8$1$1$2`(
                textFieldState, onValueChange, value, offsetMapping, density, maxLines
            )
            val hashCode = composer.U.hashCode()
            val map = composer.m()
            val modifier = ComposedModifierKt.c(composer, Modifier.Companion)
            val constructor = ComposeUiNode.Companion.b
            composer.m0()
            // Exactly one of l(constructor) and w0() runs, chosen by composer.T, before the five
            // Updater calls.
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.w0()
            }
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.c(composer, map, ComposeUiNode.Companion.f)
            Updater.a(composer, hashCode, ComposeUiNode.Companion.j)
            Updater.b(composer, ComposeUiNode.Companion.k)
            Updater.c(composer, modifier, ComposeUiNode.Companion.d)
            // This is paired with the s(false) at the end of the branch, and both handle calls
            // happen between the two.
            composer.s(true)
            // c() is null-checked before i() is called on it. Example: a focused field whose
            // handle state is None gives false without reading c() at all.
            val showHandles = textFieldState.a() != HandleState.None &&
                    textFieldState.c() != null &&
                    textFieldState.c()!!.i() &&
                    focused
            CoreTextFieldKt.c(selectionManager, showHandles, composer, 0)
            // Each arm passes its own key to i0. d runs only for a Cursor handle state while
            // enabled is false and focused is true.
            if (textFieldState.a() == HandleState.Cursor && !enabled && focused) {
                composer.i0(-714666198)
                CoreTextFieldKt.d(selectionManager, composer, 0)
            } else {
                composer.i0(-747377894)
            }
            composer.s(false)
        } else {
            // When the check fails, nothing above runs and only b0 is called.
            composer.b0()
        }
    }
}
