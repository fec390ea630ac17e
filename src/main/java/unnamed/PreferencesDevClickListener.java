/*
 * Click listener for PreferencesDevFragment's dev model. It reads the text field at click time and
 * passes it to getV2 in mode 0, or to postV2 in any other mode.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import ru.galnelio.osnova.view.fragment.PreferencesDevFragment;

public final class PreferencesDevClickListener implements View.OnClickListener {
    public final PreferencesDevFragment fragment;
    public final TextInputEditText input;
    public final int mode;

    public PreferencesDevClickListener(PreferencesDevFragment fragment, TextInputEditText input, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.input = input;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The text is read when the click happens, not at construction. String.valueOf
                // turns a null getText() result into the four-character string "null", not an
                // empty string.
                this.fragment.getDevModel().getV2(String.valueOf(this.input.getText()));
                return;
            default:
                // This branch uses the same conversion as mode 0; only the dev-model method
                // differs.
                this.fragment.getDevModel().postV2(String.valueOf(this.input.getText()));
                return;
        }
    }
}
