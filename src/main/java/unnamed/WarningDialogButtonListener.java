/*
 * Click handler for the buttons of a WarningDialog: it pops the dialog off the navigation back
 * stack and posts a fragment result under the request key "WarningDialogRequestKey". Variant 0
 * reports WarningDialog.Button.POSITIVE and any other variant NEGATIVE.
 */
package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Pair;

import ru.galnelio.core_utils.fragment.ktx.FragmentResultKt;
import ru.galnelio.osnova.common.dialogs.WarningDialog;

public final class WarningDialogButtonListener implements View.OnClickListener {

    public final int variant;

    public final WarningDialog dialog;

    public WarningDialogButtonListener(WarningDialog warningDialog, int i) {
        this.variant = i;
        this.dialog = warningDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WarningDialog warningDialog = this.dialog;
        switch (this.variant) {
            case 0: {
                WarningDialog.Companion companion = WarningDialog.Companion;
                FragmentKt.findNavController(warningDialog).popBackStack();
                // The bundle's only key is the id from the dialog's arguments, so callers sharing
                // the one request key can tell which warning answered, e.g. id "logout" yields
                // {"logout": POSITIVE}.
                Pair[] pairs = new Pair[1];
                String key = warningDialog.getArgs().data.id;
                pairs[0] = new Pair<>(key, WarningDialog.Button.POSITIVE);
                FragmentResultKt.setFragmentResult(BundleKt.bundleOf(pairs), warningDialog, "WarningDialogRequestKey");
                return;
            }
            default: {
                WarningDialog.Companion companion2 = WarningDialog.Companion;
                FragmentKt.findNavController(warningDialog).popBackStack();
                Pair[] pairs2 = new Pair[1];
                String key2 = warningDialog.getArgs().data.id;
                // Same bundle shape as the positive branch; only the enum value differs.
                pairs2[0] = new Pair<>(key2, WarningDialog.Button.NEGATIVE);
                FragmentResultKt.setFragmentResult(BundleKt.bundleOf(pairs2), warningDialog, "WarningDialogRequestKey");
                return;
            }
        }
    }
}
