/*
 * Click handler for a ComplaintDialog: variant 0 dismisses the dialog, and any other variant calls
 * onSendClick on its view model. The send path does not call dismiss itself, so the dialog stays
 * open unless something else closes it.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog;

public final class ComplaintDialogClickListener implements View.OnClickListener {

    public final int variant;

    public final ComplaintDialog dialog;

    public ComplaintDialogClickListener(ComplaintDialog complaintDialog, int i) {
        this.variant = i;
        this.dialog = complaintDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.getViewModel().onSendClick();
                return;
        }
    }
}
