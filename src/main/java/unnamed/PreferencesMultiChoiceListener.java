/*
 * Keeps the table selection of the dev preferences in step with a multi-choice dialog by recording
 * each toggle.
 */
package unnamed;

import android.content.DialogInterface;

import ru.galnelio.osnova.view.fragment.PreferencesDevFragment;

public final class PreferencesMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final PreferencesDevFragment fragment;

    public PreferencesMultiChoiceListener(PreferencesDevFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the position of the clicked item; the array needs an entry for every dialog
        // item, or the write throws ArrayIndexOutOfBoundsException.
        this.fragment.getDevModel().getTableSelected()[which] = isChecked;
    }
}
