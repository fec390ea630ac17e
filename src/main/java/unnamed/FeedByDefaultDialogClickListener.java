/*
 * Click handling for the feed-by-default preference dialog, chosen by variant. Variant 0 only
 * closes the dialog by navigating up. Any other variant first launches the view model's coroutine
 * that notifies about the feed sorting change, then navigates up the same way. Both paths find the
 * navigation controller from the dialog itself, so the dialog must be hosted by a navigation
 * controller.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultDialog;
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultViewModel;
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultViewModel$notifyAboutChangingFeedSortingConfiguration$$inlined$launchOnScope$default$1;

public final class FeedByDefaultDialogClickListener implements View.OnClickListener {

    public final int variant;
    /**
     * The dialog supplies both the view model and the navigation controller.
     */
    public final PreferencesFeedByDefaultDialog dialog;

    public FeedByDefaultDialogClickListener(PreferencesFeedByDefaultDialog preferencesFeedByDefaultDialog, int variant) {
        this.variant = variant;
        this.dialog = preferencesFeedByDefaultDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FragmentKt.findNavController(this.dialog).navigateUp();
                return;
            default:
                PreferencesFeedByDefaultDialog preferencesFeedByDefaultDialog = this.dialog;
                // The view model is read through the dialog's lazy holder, so the first click may
                // create it.
                PreferencesFeedByDefaultViewModel preferencesFeedByDefaultViewModel = (PreferencesFeedByDefaultViewModel) preferencesFeedByDefaultDialog.viewModel.getValue();
                preferencesFeedByDefaultViewModel.getClass();
                // The launch returns at once, so navigateUp below runs without waiting for the
                // notification. Because the coroutine runs in the view model's scope, it is
                // cancelled only when that view model is cleared, not when the dialog view goes
                // away.
                BuildersKt.b(ViewModelKt.getViewModelScope(preferencesFeedByDefaultViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreferencesFeedByDefaultViewModel$notifyAboutChangingFeedSortingConfiguration$$inlined$launchOnScope$default$1(null, preferencesFeedByDefaultViewModel));
                FragmentKt.findNavController(preferencesFeedByDefaultDialog).navigateUp();
                return;
        }
    }
}
