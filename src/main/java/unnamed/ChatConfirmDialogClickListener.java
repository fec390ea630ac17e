/*
 * DialogInterface click handler for a chat confirmation dialog. Variant 0 only dismisses the
 * dialog; any other variant calls the SimpleCallback's onConfirm and then dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment;

/**
 * Dialog button handler. The pressed button index which is ignored.
 */
public final class ChatConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final int variant;
    public final MessengerChatFragment.Dialogs.SimpleCallback callback;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (variant) {
            case 0: {
                // The cancel button only closes the dialog.
                dialogInterface.dismiss();
                return;
            }
            default: {
                // onConfirm runs before dismiss, so the callback executes while the dialog is
                // still showing, and an exception from it leaves the dialog open.
                this.callback.onConfirm();
                dialogInterface.dismiss();
                return;
            }
        }
    }

    /**
     * Variant 0 never reads callback; only the default branch uses it.
     */
    public ChatConfirmDialogClickListener(final MessengerChatFragment.Dialogs.SimpleCallback callback, final int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}
