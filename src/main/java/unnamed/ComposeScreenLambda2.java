/*
 * Re-runs one of two composable screen bodies with the arguments captured when the object was
 * built. It takes the Composer as its first argument, and it unboxes the int second argument
 * without passing it on. The constructor used fixes caseId and decides what the two Object slots
 * hold: the first constructor stores a Pair and an AnnotatedString, the second a Modifier and an
 * extra Function0. invoke casts those slots back according to caseId, so a slot holding the other
 * constructor's type fails with ClassCastException. Neither constructor keeps its changed
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonScreenKt;

/* Recomposes either the achievement viewer (caseId 0) or the edit button screen. */
public final class ComposeScreenLambda2 implements Function2 {
    /**
     * Set to 0 by the Pair constructor and to 1 by the Modifier constructor; invoke sends every
     * non-zero value to the edit button branch.
     */
    public final int caseId;
    public final String text;
    /**
     * Holds the Pair in case 0 and the Modifier in case 1.
     */
    public final Object firstValue;
    public final String secondText;
    /**
     * Holds the AnnotatedString in case 0 and the extra Function0 action in case 1.
     */
    public final Object extraValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ComposeScreenLambda2(String text, Pair pair, String secondText, AnnotatedString annotatedString, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function0 secondAction, int changed) {
        this.caseId = 0;
        this.text = text;
        this.firstValue = pair;
        this.secondText = secondText;
        this.extraValue = annotatedString;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The mask comes from a constant 1 run through updateChangedFlags, not from any
                // captured value, so every call passes the same flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments follow the field order one for one, with the two Object slots cast
                // back to Pair and AnnotatedString.
                AchievementViewerScreenKt.AchievementViewerContent(this.text, (Pair) this.firstValue, this.secondText, (AnnotatedString) this.extraValue, this.firstFlag, this.secondFlag, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // This order differs from the field order: firstAction comes before both
                // callbacks, and extraValue is cast to Function0 and passed last, matching the
                // Modifier constructor's parameters.
                EditButtonScreenKt.EditButtonContent((Modifier) this.firstValue, this.text, this.secondText, this.firstFlag, this.secondFlag, this.firstAction, this.firstCallback, this.secondCallback, this.secondAction, (Function0) this.extraValue, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeScreenLambda2(Modifier modifier, String text, String secondText, boolean firstFlag, boolean secondFlag, Function0 firstAction, Function1 firstCallback, Function1 secondCallback, Function0 secondAction, Function0 extraAction, int changed) {
        this.caseId = 1;
        this.text = text;
        this.firstValue = modifier;
        this.secondText = secondText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extraValue = extraAction;
    }
}
