package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog.SubscriptionPlusEditDialog;

/**
 * Close handler for SubscriptionPlusEditDialog. Kind 0 also hands a result to the parent fragment
 * manager after f(); every other kind only runs f().
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final SubscriptionPlusEditDialog dialog;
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
                int version = SubscriptionPlusEditDialog.version;
                FragmentKt.a(dialog).f();
                // The Bundle is empty; only the key "DialogSubscriptionPlusEditKey" identifies
                // this result.
                Bundle bundle = new Bundle(0);
                dialog.getParentFragmentManager().o0(bundle, "DialogSubscriptionPlusEditKey");
                return;
            }
            default: {
                int version = SubscriptionPlusEditDialog.version;
                FragmentKt.a(dialog).f();
                return;
            }
        }
    }
}
