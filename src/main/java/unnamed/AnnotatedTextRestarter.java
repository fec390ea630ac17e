/*
 * Holds every argument of one call to TextKt.d so that call can be replayed later with a Composer,
 * as a Kotlin two-argument function. The constructor captures the text, modifier, colour and size
 * values, layout options, inline content map, layout callback and three integer flag words. invoke
 * adds the Composer it is given and forwards everything in the original parameter order.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextRestarter implements Function2 {
    public final int defaultFlags;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final TextAlign textAlign;
    public final TextStyle textStyle;
    public final int updateChanged;
    public final int updateChanged1;

    /**
     * Parameters arrive in the same order TextKt.d takes them: j, j2, j3 and j4 become color,
     * fontSize, letterSpacing and lineHeight, and i4, i5 and i6 become the two changed-flag words
     * and defaultFlags.
     */
    public AnnotatedTextRestarter(AnnotatedString annotatedString, Modifier modifier, long j, long j2, long j3, TextAlign textAlign, long j4, int i, boolean z, int i2, int i3, Map map, Function1 function1, TextStyle textStyle, int i4, int i5, int i6) {
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = j;
        this.fontSize = j2;
        this.letterSpacing = j3;
        this.textAlign = textAlign;
        this.lineHeight = j4;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.inlineContent = map;
        this.onTextLayout = function1;
        this.textStyle = textStyle;
        this.updateChanged = i4;
        this.updateChanged1 = i5;
        this.defaultFlags = i6;
    }

    public final AnnotatedString text;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; it is unboxed and discarded, so only the
        // Composer affects the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the first flag word before conversion, the second word is converted as
        // stored, and defaultFlags is passed through untouched.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.updateChanged | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.updateChanged1);
        TextKt.d(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.onTextLayout, this.textStyle, composer, a, a2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
