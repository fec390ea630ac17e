/*
 * Captures every argument of one BasicTextKt.c call so that the same composable call can be made
 * again whenever a Composer is supplied. invoke takes the Composer from its first argument,
 * ignores the second, and replays the stored values in constructor order. The Composer and two
 * normalised masks are appended at the end. The stored masks are never changed, so repeated
 * invokes pass the same arguments.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda implements Function2 {
    public final boolean enabled;
    /**
     * Raw changed mask captured at construction; invoke derives a new value from it each time and
     * never writes it back.
     */
    public final int changedFlags;
    public final FontFamily.Resolver fontFamilyResolver;
    public final Modifier modifier;
    public final Map inlineContent;
    public final Function1 onTextChanged;
    public final int overflow;
    public final Function1 onTextLayout;
    /**
     * Mask of parameters that used their defaults, normalised through updateChangedFlags without
     * any extra bit.
     */
    public final int defaultFlags;
    public final TextStyle style;
    public final int minLines;
    public final AnnotatedString text;
    public final int maxLines;
    public final boolean softWrap;


    public BasicTextLambda(Modifier modifier, AnnotatedString text, Function1 onTextLayout, boolean enabled, Map inlineContent, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, FontFamily.Resolver fontFamilyResolver, Function1 onTextChanged, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.enabled = enabled;
        this.inlineContent = inlineContent;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextChanged = onTextChanged;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // OR-ing 1 sets the lowest bit before normalising; for example, a captured 6 becomes 7
        // before it reaches updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The Composer follows the twelve stored arguments, and the two normalised masks come
        // last.
        BasicTextKt.c(this.modifier, this.text, this.onTextLayout, this.enabled, this.inlineContent, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, this.fontFamilyResolver, this.onTextChanged, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
