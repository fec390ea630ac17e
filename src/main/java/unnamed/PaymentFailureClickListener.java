/*
 * Click listener for PaymentFailureFragment. Mode 0 forwards the clicked view to
 * handlePrimaryButtonClick, and any other mode forwards it to handleSecondaryButtonClick.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentFailureFragment;

public final class PaymentFailureClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentFailureFragment fragment;

    public PaymentFailureClickListener(PaymentFailureFragment paymentFailureFragment, int i) {
        this.mode = i;
        this.fragment = paymentFailureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment is captured at construction, so a listener kept after the fragment is gone
        // still calls into that same instance.
        switch (this.mode) {
            case 0:
                PaymentFailureFragment.handlePrimaryButtonClick(this.fragment, view);
                return;
            default:
                PaymentFailureFragment.handleSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
