/*
 * Click listener for the two buttons of an AuthSimpleDialog. On each click it resolves the
 * dialog's lazily held view model, launches either the confirm or the cancel coroutine on that
 * view model's scope with default context and start, and then dismisses the dialog. The view v is
 * never read, so one instance per button is enough.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel$onCancelClick$$inlined$launchOnScope$default$1;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialogViewModel$onConfirmClick$$inlined$launchOnScope$default$1;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final AuthSimpleDialog dialog;
    // 0 confirms, anything else cancels
    public final int action;

    /**
     * Parameter order is dialog then action, the reverse of how the fields are listed.
     */
    public DialogButtonClickListener(AuthSimpleDialog authSimpleDialog, int i) {
        this.action = i;
        this.dialog = authSimpleDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AuthSimpleDialog authSimpleDialog = this.dialog;
                AuthSimpleDialogViewModel authSimpleDialogViewModel2 = (AuthSimpleDialogViewModel) authSimpleDialog.viewModel.getValue();
                // getClass() on a null view model throws NullPointerException here, before any
                // coroutine is launched.
                authSimpleDialogViewModel2.getClass();
                // Launch happens before dismiss, so the confirm work is already started when the
                // dialog closes; its lifetime follows viewModelScope rather than this listener.
                BuildersKt.launch(ViewModelKt.getViewModelScope(authSimpleDialogViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthSimpleDialogViewModel$onConfirmClick$$inlined$launchOnScope$default$1(null, authSimpleDialogViewModel2));
                // Dismissing right after launch means the dialog does not wait for the coroutine's
                // outcome.
                authSimpleDialog.dismiss();
                return;
            default:
                AuthSimpleDialog authSimpleDialog2 = this.dialog;
                AuthSimpleDialogViewModel authSimpleDialogViewModel3 = (AuthSimpleDialogViewModel) authSimpleDialog2.viewModel.getValue();
                authSimpleDialogViewModel3.getClass();
                // Same order as the confirm branch: launch the cancel coroutine first, then
                // dismiss.
                BuildersKt.launch(ViewModelKt.getViewModelScope(authSimpleDialogViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthSimpleDialogViewModel$onCancelClick$$inlined$launchOnScope$default$1(null, authSimpleDialogViewModel3));
                authSimpleDialog2.dismiss();
                return;
        }
    }
}
