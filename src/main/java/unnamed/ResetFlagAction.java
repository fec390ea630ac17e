/*
 * Wraps a Kotlin action so that invoking the wrapper runs the action and then sets a Compose
 * boolean state to false. The kind code selects a branch, but kinds 0 through 9 and the default
 * branch all take the same two steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState visibleState;

    public ResetFlagAction(Function0 action, MutableState mutableState, int kind) {
        this.kind = kind;
        this.action = action;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The action runs before the state is written, so during the action it still reads
                // its old value. If the action throws, the state is left unchanged.
                this.action.invoke();
                // Writing the state in a Compose snapshot invalidates composables that read it, so
                // they recompose and see false.
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds outside 0 to 9, negative values included, reach this branch and behave the
            // same as every other kind.
            default:
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
