/*
 * Composes a clickable close icon of size 20 for a text field's trailing slot, tinted with the
 * theme's icon color. Its tap runs a TrailingIconClickAction built from onClick, the block info,
 * the text value and mode, which is kept in the composer slot between compositions.
 */
package unnamed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.input.TextFieldValue
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo

class TrailingIconContent(
    private val onClick: Function1<*, *>,
    private val blockInfo: EditorBlockTextInfo,
    private val textValue: TextFieldValue,
    private val mode: Int
) : Function3<Modifier, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(trailingIconModifier: Modifier, composer: Composer, changed: Int) {
        var flags = changed
        // When bits 2 and 4 are both clear, the modifier's state is unknown, so bit 4 or bit 2 is
        // added depending on what g returns for it.
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as GapComposer).g(trailingIconModifier)) 4 else 2
        }
        val gapComposer = composer as GapComposer
        // flags and 0x13 equals 18 only when bit 1 is clear and bits 2 and 16 are set; flags 18
        // passes false as the second argument, while flags 20 masks to 16 and passes true.
        if (gapComposer.Y(flags and 1, (flags and 0x13) != 18)) {
            val sizedModifier = SizeKt.l(trailingIconModifier, 20f)
            val invalid = gapComposer.g(onClick) or gapComposer.g(blockInfo) or gapComposer.g(textValue) or gapComposer.g(mode)
            // The click action is remembered until one of its captured values changes
            var clickAction = gapComposer.T()
            if (invalid || clickAction === Composer.Empty) {
                // Any mode other than 0 is passed as 1.
                clickAction = TrailingIconClickAction(onClick, blockInfo, textValue, if (mode == 0) 0 else 1)
                gapComposer.t0(clickAction)
            }
            val iconModifier = sizedModifier.noRippleClickable(false, clickAction as () -> Unit, 7)
            val painter = PainterResources_androidKt.a(R.drawable.ic_close, gapComposer, 0)
            val tint = AppTheme.resolveColorScheme(gapComposer).iconColor()
            IconKt.a(painter, null, iconModifier, tint, gapComposer, 8, 0)
        } else {
            gapComposer.b0()
        }
    }
}
