package unnamed;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

/**
 * Gives the split button's trailing button the expanded or collapsed state description as it is
 * checked or unchecked.
 */
public final class SplitButtonCheckListener implements MaterialButton.OnCheckedChangeListener {

    public final MaterialSplitButton splitButton;

    public SplitButtonCheckListener(MaterialSplitButton materialSplitButton) {
        this.splitButton = materialSplitButton;
    }

    @Override
    public void onCheckedChanged(MaterialButton button, boolean isChecked) {
        button.setStateDescription(this.splitButton.getResources().getString(isChecked ? R.string.mtrl_button_expanded_content_description : R.string.mtrl_button_collapsed_content_description));
    }
}
