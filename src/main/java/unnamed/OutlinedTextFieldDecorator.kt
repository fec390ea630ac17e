/*
 * Acts as a composable lambda that receives the inner text field, the composer and an int of
 * change flags. It decides from those flags whether to emit anything. If it does, it builds one
 * node from the padding modifier and a measure policy from BoxKt, and then calls the inner field.
 */
package unnamed

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

// Decoration box that places the inner text field in a padded box.
class OutlinedTextFieldDecorator(@JvmField val padding: Float) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerTextField = p1 as (Any?, Any?) -> Any?
        val composer = p2 as Composer
        var changed = p3 as Int
        // When bits 1 and 2 are both clear, exactly one of them is set from the composer's check
        // of innerTextField: changed 0 becomes 4 or 2, while 6 is left as it is.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as GapComposer).i(innerTextField)) 4 else 2
        }
        val composerImpl = composer as GapComposer
        // Only the pattern 18 in bits 0, 1 and 4 gives false: 0x12 masks to 18, but 0x13 and 0x14
        // mask to 0x13 and 0x10.
        if (composerImpl.Y(changed and 1, (changed and 0x13) != 18)) {
            val modifier = PaddingKt.g(Modifier.Q, padding)
            val measurePolicy = BoxKt.d(Alignment.Companion.e, false)
            val compositeKeyHash = composerImpl.U.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = ComposedModifierKt.c(composerImpl, modifier)
            val factory = ComposeUiNode.Companion.b
            composerImpl.m0()
            if (composerImpl.T) {
                composerImpl.l(factory)
            } else {
                composerImpl.w0()
            }
            Updater.c(composerImpl, measurePolicy, ComposeUiNode.Companion.g)
            Updater.c(composerImpl, localMap, ComposeUiNode.Companion.f)
            Updater.a(composerImpl, compositeKeyHash, ComposeUiNode.Companion.j)
            Updater.b(composerImpl, ComposeUiNode.Companion.k)
            Updater.c(composerImpl, materializedModifier, ComposeUiNode.Companion.d)
            // Forwards only bits 1 to 3, so 0x16 becomes 6.
            innerTextField.invoke(composerImpl, changed and 0xe)
            composerImpl.s(true)
        } else {
            composerImpl.b0()
        }
        return Unit
    }
}
