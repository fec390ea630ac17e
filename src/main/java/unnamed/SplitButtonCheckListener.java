package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

/**
 * Only stores the split button it was created for.
 */
public final class SplitButtonCheckListener implements MaterialButton.OnCheckedChangeListener {

    public final MaterialSplitButton splitButton;

    public SplitButtonCheckListener(MaterialSplitButton materialSplitButton) {
        this.splitButton = materialSplitButton;
    }
}
