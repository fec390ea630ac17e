/*
 * Replays one call to radioButtonTextEntity later with a Composer, capturing its modifier, text,
 * style, colour, checked and enabled flags, padding, click callback and two flag words. invoke
 * passes them in the same order the constructor received them.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.entities.RadioButtonTextEntityKt;
import ru.galnelio.core_utils.text.Text;

public final class RadioButtonTextEntityContent implements Function2 {
    public final Modifier modifier;
    public final PaddingValues padding;
    public final Function0 onClick;
    public final Text text;
    public final TextStyle textStyle;
    public final int updateChanged;
    public final boolean checked;
    public final long colorValue;
    public final boolean enabled;
    public final int updateChanged1;

    /**
     * j is the colour, stored as colorValue, and i and i2 are the two flag words.
     */
    public RadioButtonTextEntityContent(Modifier modifier, Text text, TextStyle textStyle, long j, boolean checked, boolean enabled, PaddingValues padding, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.text = text;
        this.textStyle = textStyle;
        this.colorValue = j;
        this.checked = checked;
        this.enabled = enabled;
        this.padding = padding;
        this.onClick = function0;
        this.updateChanged = i;
        this.updateChanged1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the first flag word before updateChangedFlags converts it, whereas
        // updateChanged1 is forwarded exactly as stored.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.updateChanged | 1);
        RadioButtonTextEntityKt.radioButtonTextEntity(this.modifier, text, this.textStyle, this.colorValue, this.checked, this.enabled, this.padding, this.onClick, composer, a, this.updateChanged1);
        return Unit.INSTANCE;
    }
}
