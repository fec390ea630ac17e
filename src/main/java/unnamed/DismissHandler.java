/*
 * Reacts to a dialog closing. Actions 0, 1 and 2 all hide the soft keyboard for a
 * PreferencesDevFragment target, and any other action clears the backPressBlocked flag on a Main
 * target. The three keyboard branches are identical, so choosing among 0, 1 and 2 does not change
 * behavior.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.galnelio.osnova.Main;
import ru.galnelio.osnova.view.fragment.PreferencesDevFragment;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    public DismissHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                PreferencesDevFragment preferencesDevFragment = (PreferencesDevFragment) this.target;
                int i = PreferencesDevFragment.DEFAULT_ID;
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached, so a dismiss arriving after detachment makes this branch throw.
                // "input_method" is the name of the input method system service.
                InputMethodManager inputMethodManager = (InputMethodManager) preferencesDevFragment.requireActivity().getSystemService("input_method");
                // A null manager leaves nothing to call, so the branch just returns.
                if (inputMethodManager != null) {
                    View view = preferencesDevFragment.getView();
                    // With no fragment view a null token is passed. Flag value 0 sets neither of
                    // the hide-only-if options.
                    inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
                    return;
                }
                return;
            case 1:
                PreferencesDevFragment preferencesDevFragment2 = (PreferencesDevFragment) this.target;
                int i2 = PreferencesDevFragment.DEFAULT_ID;
                InputMethodManager inputMethodManager2 = (InputMethodManager) preferencesDevFragment2.requireActivity().getSystemService("input_method");
                if (inputMethodManager2 != null) {
                    View view2 = preferencesDevFragment2.getView();
                    inputMethodManager2.hideSoftInputFromWindow(view2 != null ? view2.getWindowToken() : null, 0);
                    return;
                }
                return;
            case 2:
                PreferencesDevFragment preferencesDevFragment3 = (PreferencesDevFragment) this.target;
                int i3 = PreferencesDevFragment.DEFAULT_ID;
                InputMethodManager inputMethodManager3 = (InputMethodManager) preferencesDevFragment3.requireActivity().getSystemService("input_method");
                if (inputMethodManager3 != null) {
                    View view3 = preferencesDevFragment3.getView();
                    inputMethodManager3.hideSoftInputFromWindow(view3 != null ? view3.getWindowToken() : null, 0);
                    return;
                }
                return;
            default:
                ((Main) this.target).backPressBlocked = false;
                return;
        }
    }
}
