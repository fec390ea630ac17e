/*
 * Produces one of two objects for the stored ComponentDialog, chosen by v.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogSupplier implements Function0 {
    public final int v;
    public final ComponentDialog dialog;


    public ComponentDialogSupplier(ComponentDialog dialog, int v) {
        this.v = v;
        this.dialog = dialog;
    }


    @Override
    public final Object invoke() {
        ComponentDialog dialog = this.dialog;
        switch (this.v) {
            case 0:
                // Case 0 creates a new input, hands it to a member of the dialog's back-pressed
                // dispatcher, and returns that same instance.
                DirectNavigationEventInput input = new DirectNavigationEventInput();
                dialog.getOnBackPressedDispatcher().b.b(input);
                return input;
            default:
                // Any other v returns a new OnBackPressedDispatcher built on an ActionRunnable
                // that wraps the dialog.
                return new OnBackPressedDispatcher(new ActionRunnable(9, dialog));
        }
    }
}
