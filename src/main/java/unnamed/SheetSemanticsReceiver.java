/*
 * Builds the accessibility actions of a bottom sheet on the given semantics receiver and always
 * returns Unit. Only when gestures are enabled does it register a dismiss action, plus at most one
 * of an expand or a collapse action, each with its caller-supplied label. Which of expand or
 * collapse is offered depends on the sheet value read at the moment invoke runs, not when the
 * receiver was built.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SheetSemanticsReceiver implements Function1 {
    /**
     * When false, invoke sets no actions at all, not even dismiss.
     */
    public final boolean gesturesEnabled;
    public final SheetState sheetState;
    public final String dismissLabel;
    public final String expandLabel;
    public final String collapseLabel;
    public final Function0 onDismiss;
    /**
     * Handed, with the sheet state, to the expand and collapse actions.
     */
    public final CoroutineScope scope;

    public SheetSemanticsReceiver(boolean z, SheetState sheetState, String str, String str2, String str3, Function0 function0, CoroutineScope coroutineScope) {
        this.gesturesEnabled = z;
        this.sheetState = sheetState;
        this.dismissLabel = str;
        this.expandLabel = str2;
        this.collapseLabel = str3;
        this.onDismiss = function0;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        if (this.gesturesEnabled) {
            Function0 function0 = this.onDismiss;
            // onDismiss is wrapped in an ActionLambda built with kind 14 and registered under
            // SemanticsActions.w with the dismiss label.
            ActionLambda dismissAction = new ActionLambda(14, function0);
            KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
            SemanticsActions.a.getClass();
            SemanticsPropertyKey semanticsPropertyKey = SemanticsActions.w;
            AccessibilityAction accessibilityAction = new AccessibilityAction(this.dismissLabel, dismissAction);
            semanticsPropertyReceiver.set(semanticsPropertyKey, accessibilityAction);
            SheetState sheetState = this.sheetState;
            CoroutineScope coroutineScope = this.scope;
            // A partially expanded sheet is offered expand and never collapse.
            if (sheetState.c() == SheetValue.PartiallyExpanded) {
                androidx.compose.material3.d expandAction = new androidx.compose.material3.d(sheetState, coroutineScope, sheetState, 2);
                SemanticsPropertyKey semanticsPropertyKey2 = SemanticsActions.u;
                AccessibilityAction accessibilityAction2 = new AccessibilityAction(this.expandLabel, expandAction);
                semanticsPropertyReceiver.set(semanticsPropertyKey2, accessibilityAction2);
            } else {
                // Otherwise a collapse action is set only when this check through sheetState.d
                // passes for PartiallyExpanded. If it fails, the sheet keeps just the dismiss
                // action.
                if (sheetState.d.d().b(SheetValue.PartiallyExpanded)) {
                    androidx.compose.material3.g collapseAction = new androidx.compose.material3.g(sheetState, coroutineScope);
                    SemanticsPropertyKey semanticsPropertyKey3 = SemanticsActions.v;
                    AccessibilityAction accessibilityAction3 = new AccessibilityAction(this.collapseLabel, collapseAction);
                    semanticsPropertyReceiver.set(semanticsPropertyKey3, accessibilityAction3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
