/*
 * Captures every argument of the editor text composable so it can be called again with the same
 * modifier, text, options, style, line settings, placeholder, enabled state and five callbacks.
 * The two changed masks are handled differently: the first gets its lowest bit set before
 * updateChangedFlags, while the second goes through updateChangedFlags as is. The last int is
 * forwarded untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorTextKt;

public final class EditorTextComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final ImmutableList options;
    public final TextStyle textStyle;
    public final int maxLines;
    public final boolean singleLine;
    public final String placeholder;
    public final boolean enabled;
    public final Function0 onFocus;
    public final Function1 onTextChange;
    public final Function1 onSelect;
    public final Function0 onClear;
    public final Function1 onLayout;
    public final int changed;
    public final int changedOther;
    public final int flags;

    /**
     * The arguments are stored in the same order EditorText takes them, which invoke relies on.
     * The three trailing ints are the first changed mask, the second changed mask and the flags
     * value.
     */
    public EditorTextComposable(Modifier modifier, String str, ImmutableList immutableList, TextStyle textStyle, int i, boolean z, String str2, boolean z2, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function1 function13, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.text = str;
        this.options = immutableList;
        this.textStyle = textStyle;
        this.maxLines = i;
        this.singleLine = z;
        this.placeholder = str2;
        this.enabled = z2;
        this.onFocus = function0;
        this.onTextChange = function1;
        this.onSelect = function12;
        this.onClear = function02;
        this.onLayout = function13;
        this.changed = i2;
        this.changedOther = i3;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Only the first mask gets bit 0 added; for example changed = 4 is updated from 5, while
        // changedOther = 4 is updated from 4 itself.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedOther);
        // The composer passed to invoke is forwarded, and invoke's second argument is never read.
        // The flags value reaches EditorText without any adjustment.
        EditorTextKt.EditorText(this.modifier, this.text, this.options, this.textStyle, this.maxLines, this.singleLine, this.placeholder, this.enabled, this.onFocus, this.onTextChange, this.onSelect, this.onClear, this.onLayout, composer, changed, changed2, this.flags);
        return Unit.INSTANCE;
    }
}
