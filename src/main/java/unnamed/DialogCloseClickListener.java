/*
 * Pops the dialog's navigation back stack on click. For kind 0 it then posts a result under the
 * key DialogSubscriptionPlusEditKey with an empty Bundle, so a listener on the parent fragment
 * manager learns that the dialog closed but receives no values.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog.SubscriptionPlusEditDialog;

/**
 * Close handler for SubscriptionPlusEditDialog. Kind 0 also hands a result to the parent fragment
 * manager after closing; every other kind only closes.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final SubscriptionPlusEditDialog dialog;
    /**
     * Any value other than 0, negatives included, takes the close-only branch.
     */
    public final int kind;

    public DialogCloseClickListener(SubscriptionPlusEditDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment dialog = this.dialog;
        switch (kind) {
            case 0: {
                int stable = SubscriptionPlusEditDialog.$stable;
                FragmentKt.findNavController(dialog).popBackStack();
                // Bundle(0) is an empty bundle with zero initial capacity; only the result key
                // carries meaning.
                Bundle bundle = new Bundle(0);
                dialog.getParentFragmentManager().setFragmentResult("DialogSubscriptionPlusEditKey", bundle);
                return;
            }
            default: {
                int stable = SubscriptionPlusEditDialog.$stable;
                FragmentKt.findNavController(dialog).popBackStack();
                return;
            }
        }
    }
}
