/*
 * Sends clicks from a delete card dialog back to its fragment, with one listener instance per
 * button, told apart by the kind code.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.dialogs.DeleteCardDialogFragment;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final int kind;
    public final DeleteCardDialogFragment fragment;

    public DeleteCardClickListener(DeleteCardDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 goes to the close handler. Every other kind, not only 1, goes to the delete
            // handler. Both handlers receive the fragment and the clicked view.
            case 0:
                DeleteCardDialogFragment.onCloseClick(this.fragment, view);
                return;
            default:
                DeleteCardDialogFragment.onDeleteClick(this.fragment, view);
                return;
        }
    }
}
