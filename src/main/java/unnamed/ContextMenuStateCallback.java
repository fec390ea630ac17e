package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores every value it receives (a measured size, for one) into the captured state.
 */
public final class ContextMenuStateCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public ContextMenuStateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
