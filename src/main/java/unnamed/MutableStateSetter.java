/*
 * Sets or reads one MutableState, with caseId choosing the action. Cases 0, 4 and the default
 * write false, cases 1, 3 and 6 write true, and case 2 clears the state to null. Case 5 instead
 * returns the current value cast to LayoutCoordinates. Case 5, case 6 and the default first read a
 * static field, which makes the JVM initialise TooltipKt or VersionHistoryBottomToolsKt before the
 * state is touched.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_editor_ui.component.tools.VersionHistoryBottomToolsKt;

public final class MutableStateSetter implements Function0 {
    /**
     * Any id other than 0 to 6 takes the default branch and writes false.
     */
    public final int caseId;
    public final MutableState state;

    public MutableStateSetter(MutableState mutableState, int caseId) {
        this.caseId = caseId;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                float f = TooltipKt.a;
                // This is the only branch that returns a value instead of Unit; the state must
                // hold a LayoutCoordinates or null here, or the cast throws ClassCastException.
                return (LayoutCoordinates) mutableState.getValue();
            case 6: {
                TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
