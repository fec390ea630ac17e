/*
 * Builds a dialog's button row as one Function3 whose caseIndex picks the nesting level. Case 0
 * runs in a BoxScope and calls FlowLayoutKt.a with a modifier chain and an Arrangement.h(8f, ...).
 * Its content is a fresh instance of this class with caseIndex 1, carrying the same four captured
 * values. Case 1 runs in the FlowRowScope and emits two TertiaryButtons. The first calls
 * onPrimaryClick. The second is tinted and enabled according to isEnabled and runs a cached
 * StateFunctionLambda built from onSelect and selectedState. Both cases cast the composer to
 * GapComposer and fall back to b0() when Y returns false.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.StringResources_androidKt
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButtonKt
import ru.galnelio.core_theme.AppTheme

class DialogButtonsContent(
    val onPrimaryClick: () -> Unit,
    val isEnabled: Boolean,
    val onSelect: (Any?) -> Unit,
    val selectedState: MutableState<Any?>,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the scope, p2 the Composer and p3 an Int of flags; any other types throw
     * ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (caseIndex) {
            0 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val value = p3 as Int
                // The second argument is false only when value and 0x11 equals exactly 16. So
                // value 16 gives false, while 0 or 17 give true. When Y returns false,
                // composer.b0() runs in place of the body.
                if ((composer as GapComposer).Y(value and 1, (value and 0x11) != 16)) {
                    // The row content is wrapped by ComposableLambdaKt.b under a fixed key.
                    // Because caseIndex is 1, the nested instance takes the other branch and draws
                    // the buttons.
                    FlowLayoutKt.a(
                        SizeKt.e(
                            PaddingKt.k(
                                Modifier.Q,
                                0f, 8f,
                                0f, 0f,
                                13,
                            ),
                            1.0f,
                        ),
                        Arrangement.h(
                            8f,
                            Alignment.Companion.p,
                        ),
                        Arrangement.e,
                        null, 0,
                        0,
                        ComposableLambdaKt.b(
                            1426000040,
                            DialogButtonsContent(onPrimaryClick, isEnabled, onSelect, selectedState, 1),
                            composer,
                        ),
                        composer,
                        1573302,
                        56,
                    )
                } else {
                    composer.b0()
                }
            }
            else -> {
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val value = p3 as Int
                if ((composer as GapComposer).Y(value and 1, (value and 0x11) != 16)) {
                    // The label comes from a string resource, and the click goes straight to
                    // onPrimaryClick with no remembered wrapper.
                    TertiaryButtonKt.TertiaryButton(
                        null,
                        StringResources_androidKt.b(composer, 2132017710),
                        null,
                        onPrimaryClick,
                        0L,
                        0L,
                        ButtonVariant.Medium,
                        false,
                        false,
                        0L,
                        null,
                        composer, 0, 0, 1973)
                    val label = StringResources_androidKt.b(composer, 2132017711)
                    // Color.b receives the accent colour with 0.5f when isEnabled is false and
                    // 1.0f otherwise.
                    val containerColor = Color.b(
                        AppTheme.colors(composer).accentColor(),
                        if (!isEnabled) 0.5f else 1.0f,
                    )
                    // The handler is cached in the composer. A new StateFunctionLambda(onSelect,
                    // selectedState, 11) is created and stored via t0 only when g reports a change
                    // in onSelect or T returns Composer.Companion.b. Otherwise the stored instance
                    // is reused. Only onSelect is checked, so a different selectedState alone does
                    // not replace the cached lambda.
                    val cond = composer.g(onSelect)
                    var value2 = composer.T()
                    if (cond || value2 == Composer.Companion.b) {
                        value2 = StateFunctionLambda(onSelect, selectedState, 11)
                        composer.t0(value2)
                    }
                    // The cast throws ClassCastException if the cached value is not a () -> Unit.
                    // isEnabled sits in the position where the first button gets false.
                    TertiaryButtonKt.TertiaryButton(
                        null,
                        label,
                        null,
                        value2 as () -> Unit,
                        containerColor,
                        0L,
                        ButtonVariant.Medium,
                        isEnabled,
                        false,
                        0L,
                        null,
                        composer, 0, 0, 1829)
                } else {
                    composer.b0()
                }
            }
        }
    }
}
