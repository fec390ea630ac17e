/*
 * Reacts to a dialog button press with one of three actions chosen by kind, using two captured
 * objects whose types depend on kind: opening a channel invite, launching a lazily built intent,
 * or requesting developer info for typed text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;

import ru.galnelio.feature_beta_impl.BetaOnboardingImpl;
import ru.galnelio.osnova.view.fragment.PreferencesDevFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                BetaOnboardingImpl onboarding = (BetaOnboardingImpl) this.first;
                Context context = (Context) this.second;
                // Kind 0 does not call dismiss itself and only delegates to the onboarding API
                // with the stored context.
                onboarding.api.openChannelInvite(context);
                return;
            case 1:
                Activity owner = (FragmentActivity) this.first;
                Lazy intentLazy = (Lazy) this.second;
                // The dialog is dismissed before the activity starts; the Lazy builds the intent
                // on first access.
                dialog.dismiss();
                owner.startActivity((Intent) intentLazy.getValue());
                return;
            default:
                AppCompatEditText appCompatEditText = (TextInputEditText) this.first;
                PreferencesDevFragment devFragment = (PreferencesDevFragment) this.second;
                Editable text = appCompatEditText.getText();
                // With no text the press does nothing; otherwise a wait message is shown before
                // the lookup starts.
                if (text != null) {
                    devFragment.getDevModel().showSnackbarMessage("Чуть-чуть терпения...", false);
                    devFragment.getDevModel().getFirebaseInfo(text.toString());
                    return;
                }
                return;
        }
    }
}
