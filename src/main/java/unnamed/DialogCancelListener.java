/*
 * Turns a dialog's cancel callback into a view-model action for one of two auth dialogs, and the
 * kind code decides which dialog type the stored fragment is cast to. Kind 0 sends a cancel event
 * to the AuthRequestDialog view model. Every other kind launches a block on the AuthSimpleDialog
 * view model instead. The fragment must match the kind, or the cast fails with ClassCastException
 * when the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog;
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel;
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel$Event$OnCancel$WithBackPressOrClickOutside;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel$onBackPressOrClickOutside$$inlined$launchOnScope$default$1;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final DialogFragment dialog;

    public DialogCancelListener(DialogFragment dialogFragment, int i) {
        this.kind = i;
        this.dialog = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AuthRequestDialogViewModel viewModel = ((AuthRequestDialog) this.dialog).getViewModel();
                // The getClass call throws NullPointerException here, before sendEvent runs, if
                // the view model is null.
                viewModel.getClass();
                viewModel.sendEvent(AuthRequestDialogViewModel$Event$OnCancel$WithBackPressOrClickOutside.INSTANCE);
                break;
            default:
                // The view model comes from the dialog's Kotlin Lazy holder, so the first cancel
                // can be the call that creates it.
                AuthSimpleDialogViewModel viewModel2 = (AuthSimpleDialogViewModel) ((AuthSimpleDialog) this.dialog).viewModelLazy.getValue();
                viewModel2.getClass();
                // The block is started with an empty context and CoroutineStart.DEFAULT. The view
                // model is passed into the generated lambda, which does the back-press or
                // outside-tap handling.
                BuildersKt.b(ViewModelKt.a(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new AuthSimpleDialogViewModel$onBackPressOrClickOutside$$inlined$launchOnScope$default$1(null,
                        viewModel2));
                break;
        }
    }
}
