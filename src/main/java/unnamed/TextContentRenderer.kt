/*
 * Draws text inside a BoxScope, with mode choosing between two styles. Both branches cast the
 * composer to GapComposer and call TextKt.c with a style built by TextStyle.a, coloured by
 * ThemeColorHelper.textColor. Mode 0 uses dialogTextStyle with no modifier. Any other mode uses
 * itemTextStyle and a PaddingKt.i modifier with 16f. When Y returns false the text is skipped and
 * b0() is called.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.TextStyleKt

class TextContentRenderer(
    val text: String,
    val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val i = p3 as Int
                // Y's second argument is false only when i and 0x11 equals 16: i = 16 gives false,
                // i = 17 gives true.
                if ((composer as GapComposer).Y(i and 1, (i and 0x11) != 16)) {
                    // The colour is resolved from AppTheme through the current composer and passed
                    // to TextStyle.a alongside dialogTextStyle.
                    TextKt.c(
                        text,
                        null, 0L,
                        0L,
                        null, null, 0L,
                        null, null, 0L,
                        0, false,
                        0, 0,
                        TextStyle.a(
                            TextStyleKt.dialogTextStyle, ThemeColorHelper.textColor(AppTheme, composer), 0L,
                            null, null, 0L,
                            0, 0L,
                            null, null, 16777214),
                        composer,
                        0, 0, 131070)
                } else {
                    composer.b0()
                }
            }
            else -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val i = p3 as Int
                if ((composer as GapComposer).Y(i and 1, (i and 0x11) != 16)) {
                    // Differs from mode 0 only in itemTextStyle, the PaddingKt.i modifier, and the
                    // trailing ints 48 and 131068.
                    TextKt.c(
                        text,
                        PaddingKt.i(Modifier.Q, 16f, 0.0f, 2),
                        0L,
                        0L,
                        null, null, 0L,
                        null, null, 0L,
                        0, false,
                        0, 0,
                        TextStyle.a(
                            TextStyleKt.itemTextStyle, ThemeColorHelper.textColor(AppTheme, composer), 0L,
                            null, null, 0L,
                            0, 0L,
                            null, null, 16777214),
                        composer, 48, 0, 131068)
                } else {
                    composer.b0()
                }
            }
        }
    }
}
