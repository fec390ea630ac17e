/*
 * Wraps actions on a Compose TextFieldSelectionManager as no-argument functions, one per kind
 * code. Several kinds repeat the same action: 0, 5 and 8 all call z(), while 1, 6 and the default
 * all invoke the manager's optional g callback. Kind 7 is the only one that returns a Boolean
 * rather than Unit.
 */
package unnamed;

import androidx.compose.foundation.ComposeFoundationFlags;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean shown;
        switch (this.kind) {
            case 0:
                this.manager.z();
                return Unit.INSTANCE;
            case 1:
                // The g callback may be null. In that case nothing runs and Unit is still
                // returned, the same as kinds 6 and the default.
                Function0 callback = this.manager.g;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                this.manager.m();
                return Unit.INSTANCE;
            case 3:
                this.manager.k(false);
                return Unit.INSTANCE;
            case 4:
                this.manager.y();
                return Unit.INSTANCE;
            case 5:
                this.manager.z();
                return Unit.INSTANCE;
            case 6:
                Function0 callback2 = this.manager.g;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                // Kind 7 returns TRUE when the toolbar is not shown. With ComposeFoundationFlags.b
                // set, it uses the manager's C field. Otherwise it asks the text toolbar for its
                // status, and a null toolbar gives null, which is not Shown, so the result is
                // TRUE.
                boolean flagEnabled = ComposeFoundationFlags.b;
                TextFieldSelectionManager textFieldSelectionManager = this.manager;
                if (flagEnabled) {
                    shown = textFieldSelectionManager.C;
                } else {
                    TextToolbar textToolbar = textFieldSelectionManager.k;
                    shown = (textToolbar != null ? textToolbar.a() : null) == TextToolbarStatus.Shown;
                }
                return Boolean.valueOf(!shown);
            case 8:
                this.manager.z();
                return Unit.INSTANCE;
            default:
                Function0 callback3 = this.manager.g;
                if (callback3 != null) {
                    callback3.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The constructor is placed after invoke but works like the others: it only stores the manager
     * and kind.
     */
    public SelectionManagerAction(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.kind = i;
        this.manager = textFieldSelectionManager;
    }
}
