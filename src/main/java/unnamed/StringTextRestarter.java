/*
 * Restart callback for a Compose text call: it captures every argument of the original call and,
 * when the runtime invokes it with a Composer, calls the text composable again with the same
 * values. Mode 0 calls TextKt.b; any other mode calls ComposeJvmAliases.Text, which takes three
 * more parameters, passed here as null. Both branches treat the changed-flag words the same way
 * and return Unit.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringTextRestarter implements Function2 {
    // Selects which Text overload is invoked.
    public final int mode;
    /**
     * First changed-flag word of the original call; bit 0 is set on it for every re-invocation.
     */
    public final int changedFirst;
    public final int changedSecond;
    public final long color;
    /**
     * Passed to the callee as it is, with no updateChangedFlags step.
     */
    public final int defaultBits;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final Modifier modifier;
    public final int maxLines;
    public final int minLines;
    public final long lineHeight;
    public final int overflow;
    public final TextStyle textStyle;
    public final String text;
    public final boolean softWrap;
    public final TextAlign textAlign;
    public final TextDecoration textDecoration;

    public StringTextRestarter(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changedFirst, int changedSecond, int defaultBits, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyle = style;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Used by both branches, so these are read once before the switch.
        Modifier modifier = this.modifier;
        long lineHeight = this.lineHeight;
        long fontSize = this.fontSize;
        long color = this.color;
        switch (this.mode) {
            case 0:
                // The Composer comes from the first argument; the Integer second argument is
                // unboxed but not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the first word before updateChangedFlags; the second word goes
                // through updateChangedFlags without it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedSecond);
                int i = this.defaultBits;
                // Arguments keep the captured order, with the composer and the three flag values
                // last.
                TextKt.b(this.text, modifier, color, fontSize, this.fontStyle, this.fontWeight, this.letterSpacing, this.textDecoration, this.textAlign, lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.textStyle, composer, changed, changed1, i);
                // Unit is the Function2 result; the call matters only for its effect on
                // composition.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1);
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedSecond);
                int i2 = this.defaultBits;
                // Same values as mode 0, plus null in the fourth, eighth and seventeenth
                // positions, which TextKt.b does not take.
                ComposeJvmAliases.Text(this.text, modifier, color, null, fontSize, this.fontStyle, this.fontWeight, null, this.letterSpacing, this.textDecoration, this.textAlign, lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, null, this.textStyle, composer2, changed2, changed3, i2);
                return Unit.INSTANCE;
        }
    }
}
