/*
 * Click listener for a TestEnvironmentDialogFragment that forwards each click, with the clicked
 * view, to the fragment's positive-button handler when kind is 0 and to its negative-button
 * handler for any other kind.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.dialogs.TestEnvironmentDialogFragment;

public final class TestEnvironmentClickListener implements View.OnClickListener {

    public final int kind;

    public final TestEnvironmentDialogFragment fragment;

    public TestEnvironmentClickListener(TestEnvironmentDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TestEnvironmentDialogFragment.onPositiveButtonClick(this.fragment, view);
                break;
            default:
                TestEnvironmentDialogFragment.onNegativeButtonClick(this.fragment, view);
                break;
        }
    }
}
