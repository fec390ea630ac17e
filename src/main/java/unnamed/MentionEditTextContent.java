/*
 * Stores the arguments of a MentionEditText call and repeats that call when invoked with a
 * Composer. The four callbacks are handed to MentionEditText as they are; this object never calls
 * them itself. Change flags for the replay are built from a constant, not from anything captured.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.osnova.view.widget.comment.MentionEditTextKt;

public final class MentionEditTextContent implements Function2 {
    /**
     * Colours are held as raw long values and forwarded unchanged, like contentColor and
     * selectionColor.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onLinkClick;
    public final Function1 onTextLayout;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String placeholder;
    public final long selectionColor;
    public final TextFieldState state;
    public final TextStyle textStyle;
    public final int maxLines;

    /**
     * The trailing changed argument is accepted but not stored, because no field holds it. The
     * other arguments are kept exactly as given.
     */
    public MentionEditTextContent(Modifier modifier, TextFieldState state, boolean enabled, String placeholder, long contentColor, long selectionColor, TextStyle textStyle, long backgroundColor, int maxLines, Function1 onValueChange, Function1 onTextLayout, Function0 onClick, Function1 onLinkClick, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.contentColor = contentColor;
        this.selectionColor = selectionColor;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.maxLines = maxLines;
        this.onValueChange = onValueChange;
        this.onTextLayout = onTextLayout;
        this.onClick = onClick;
        this.onLinkClick = onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Modifier modifier = this.modifier;
        TextFieldState textFieldState = this.state;
        boolean enabled = this.enabled;
        String placeholder = this.placeholder;
        long contentColor = this.contentColor;
        long selectionColor = this.selectionColor;
        TextStyle textStyle = this.textStyle;
        long backgroundColor = this.backgroundColor;
        int maxLines = this.maxLines;
        Function1 onValueChange = this.onValueChange;
        Function1 onTextLayout = this.onTextLayout;
        Function0 onClick = this.onClick;
        Function1 onLinkClick = this.onLinkClick;
        // With no stored flags, only bit 0 goes into updateChangedFlags, so every replay passes
        // the same flag value no matter how the object was built.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Callback order here must match MentionEditText's signature, since all four callbacks
        // share the Function types and a swap would still compile.
        MentionEditTextKt.MentionEditText(modifier, textFieldState, enabled, placeholder, contentColor, selectionColor, textStyle, backgroundColor, maxLines, onValueChange, onTextLayout, onClick, onLinkClick, composer, changed);
        return Unit.INSTANCE;
    }
}
