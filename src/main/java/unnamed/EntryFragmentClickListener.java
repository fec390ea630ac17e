/*
 * Routes clicks on an entry screen to one of five actions chosen by type: going up, an
 * age-approval step gated on login, opening settings, a back-block check, or reloading the entry.
 * Each case reaches its collaborators through the captured EntryFragment, so the fragment's auth,
 * model and navigation controller must be reachable when the click arrives.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.osnova.GraphsDirections;
import ru.galnelio.osnova.R;
import ru.galnelio.osnova.ktx.FragmentKt;
import ru.galnelio.osnova.ktx.NavigationKt;
import ru.galnelio.osnova.modules.auth.AuthImpl;
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment;
import ru.galnelio.osnova.mvvm.model.entry.EntryModel;
import ru.galnelio.osnova.mvvm.model.entry.EntryModel$load$$inlined$launchOnScope$default$1;

public final class EntryFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final EntryFragment fragment;

    public EntryFragmentClickListener(EntryFragment entryFragment, int type) {
        this.type = type;
        this.fragment = entryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                KProperty[] properties = EntryFragment.PROPERTIES;
                FragmentKt.navigateUpOrFinish(this.fragment);
                return;
            }
            case 1: {
                KProperty[] properties = EntryFragment.PROPERTIES;
                // getAuth() must return an AuthImpl, or the cast throws ClassCastException.
                // Logged-in users approve age directly, while others are sent to the auth
                // destination instead, so onApproveAge is never called without a login.
                if (((AuthImpl) this.fragment.getAuth()).isLoggedIn()) {
                    this.fragment.getModel().onApproveAge();
                    return;
                } else {
                    androidx.navigation.fragment.FragmentKt.findNavController(this.fragment)
                            .navigate(GraphsDirections.Companion.actionAuth(GraphsDirections.directions, 15));
                    return;
                }
            }
            case 2: {
                KProperty[] properties = EntryFragment.PROPERTIES;
                // Navigates by action id with no arguments; the trailing 6 is passed to
                // NavigationKt.navigateToDestination as given.
                NavigationKt.navigateToDestination(androidx.navigation.fragment.FragmentKt.findNavController(this.fragment), R.id.action_settings, null, 6);
                return;
            }
            case 3: {
                KProperty[] properties = EntryFragment.PROPERTIES;
                // Only calls shouldBlockBack; any result it produces is not used by this listener.
                this.fragment.shouldBlockBack();
                return;
            }
            default: {
                KProperty[] properties = EntryFragment.PROPERTIES;
                final EntryModel model = this.fragment.getModel();
                // The load block is built with the model and false. It runs in the model's
                // viewModelScope, so it is tied to the model's lifetime rather than the view's.
                EntryModel$load$$inlined$launchOnScope$default$1 loadBlock = new EntryModel$load$$inlined$launchOnScope$default$1(null, model, false);
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // Uses CoroutineStart.DEFAULT and an empty context, so the scope's own context
                // applies unchanged.
                BuildersKt.b(ViewModelKt.getViewModelScope(model), emptyCoroutineContext, CoroutineStart.DEFAULT, loadBlock);
                return;
            }
        }
    }
}
