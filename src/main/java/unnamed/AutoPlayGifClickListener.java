/*
 * Handles clicks in the autoplay GIF preferences dialog, and kind picks the action. Kind 0 only
 * closes the dialog through its navigation controller. Every other kind first has the dialog's
 * view model announce a changed type, then closes the dialog the same way.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifDialog;
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifViewModel;
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifViewModel$notifyAboutChangingType$$inlined$launchOnScope$default$1;

public final class AutoPlayGifClickListener implements View.OnClickListener {

    public final int kind;
    public final PreferencesAutoPlayGifDialog dialog;

    public AutoPlayGifClickListener(PreferencesAutoPlayGifDialog preferencesAutoPlayGifDialog, int i) {
        this.kind = i;
        this.dialog = preferencesAutoPlayGifDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(this.dialog).navigateUp();
                return;
            default:
                PreferencesAutoPlayGifViewModel preferencesAutoPlayGifViewModel = (PreferencesAutoPlayGifViewModel) this.dialog.viewModel$delegate.getValue();
                // Calling getClass throws a NullPointerException if the delegate returned null,
                // before any work is launched.
                preferencesAutoPlayGifViewModel.getClass();
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                // The notification block goes to the view model's own scope with an empty extra
                // context and default start, so its lifetime follows the view model and not the
                // dialog.
                BuildersKt.b(ViewModelKt.getViewModelScope(preferencesAutoPlayGifViewModel), emptyCoroutineContext, coroutineStart, new PreferencesAutoPlayGifViewModel$notifyAboutChangingType$$inlined$launchOnScope$default$1(null, preferencesAutoPlayGifViewModel));
                // Navigation happens as soon as the block is handed to the scope and does not wait
                // for it to finish.
                FragmentKt.findNavController(this.dialog).navigateUp();
                return;
        }
    }
}
