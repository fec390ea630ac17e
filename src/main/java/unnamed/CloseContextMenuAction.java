/*
 * Closes a context menu by writing the Closed status into the snapshot state held in the menu
 * state's field a. Every type value does the same, so calling it on a menu that is already closed
 * just writes Closed again.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseContextMenuAction implements Function0 {
    public final int type;
    public final ContextMenuState menuState;

    public CloseContextMenuAction(ContextMenuState contextMenuState, int i) {
        this.type = i;
        this.menuState = contextMenuState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((SnapshotMutableStateImpl) this.menuState.a).setValue(ContextMenuState.Status.Closed.a);
                return Unit.INSTANCE;
            default:
                ((SnapshotMutableStateImpl) this.menuState.a).setValue(ContextMenuState.Status.Closed.a);
                return Unit.INSTANCE;
        }
    }
}
