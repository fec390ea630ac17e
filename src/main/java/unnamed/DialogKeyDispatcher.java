/*
 * Adapts an AppCompat dialog to the key event dispatcher component interface, so that super
 * dispatch of a key event goes to the dialog.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
    public final AppCompatDialog dialog;

    public DialogKeyDispatcher(AppCompatDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.core.view.KeyEventDispatcher.Component
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // The dialog's boolean result is returned unchanged as the handled flag.
        return this.dialog.d(keyEvent);
    }
}
