package unnamed;

import android.content.DialogInterface;

import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment$onViewCreated$18$7$1$1;

/**
 * Dialog button handler. The pressed button index n is ignored.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int variant;
    public final MessengerChatFragment$onViewCreated$18$7$1$1 fragment;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (variant) {
            case 0: {
                // The text is passed to the view model before the dialog is dismissed. If that
                // call throws, the dialog stays open.
                this.fragment.fragment.getViewModel().onDialogConfirmed(this.fragment.text);
                dialogInterface.dismiss();
                return;
            }
            default: {
                // Every variant other than 0 takes this path and runs onConfirm before dismiss.
                this.fragment.onConfirm();
                dialogInterface.dismiss();
                return;
            }
        }
    }

    public DialogClickListener2(final MessengerChatFragment$onViewCreated$18$7$1$1 fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
}
