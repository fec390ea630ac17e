/*
 * Captures every argument of the EditorQuote composable so it can be rendered again later as a
 * two-argument Compose lambda. The constructor stores nineteen values plus the caller's changed
 * mask. invoke passes those values back in the same order, adds the composer, and passes flags
 * recomputed from the stored mask.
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
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorQuoteKt;

public final class EditorQuoteContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final ImmutableList textItems;
    public final String secondaryText;
    public final ImmutableList secondaryItems;
    public final int firstValue;
    public final int secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final TextStyle textStyle;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    /**
     * The changed mask from the original call. invoke sets its lowest bit before passing it to
     * updateChangedFlags, so a stored 6 becomes 7.
     */
    public final int changedFlags;

    public EditorQuoteContent(Modifier modifier, String text, ImmutableList textItems, String secondaryText,
            ImmutableList secondaryItems, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, Function0 firstAction, Function0 secondAction, Function1 firstCallback,
            Function1 secondCallback, Function0 thirdAction, Function0 fourthAction, TextStyle textStyle,
            Function1 thirdCallback, Function1 fourthCallback, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.textItems = textItems;
        this.secondaryText = secondaryText;
        this.secondaryItems = secondaryItems;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.textStyle = textStyle;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come only from the stored mask, while the second lambda argument is just unboxed;
        // a null there throws NullPointerException before EditorQuote runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The order must match EditorQuote's parameter list exactly. Several neighbouring
        // parameters share a type (three booleans, two ints, and pairs of Function0 and
        // Function1), so a swapped pair would still compile.
        EditorQuoteKt.EditorQuote(this.modifier, this.text, this.textItems, this.secondaryText, this.secondaryItems,
                this.firstValue, this.secondValue, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction,
                this.secondAction, this.firstCallback, this.secondCallback, this.thirdAction, this.fourthAction,
                this.textStyle, this.thirdCallback, this.fourthCallback, composer, flags);
        return Unit.INSTANCE;
    }
}
