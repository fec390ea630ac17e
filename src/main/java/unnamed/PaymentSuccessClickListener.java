/*
 * Click listener for PaymentSuccessFragment that sends a click to one of two static handlers,
 * passing along the fragment and the clicked view. Kind 0 selects the primary button handler, and
 * any other kind selects the secondary one.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSuccessFragment;

public final class PaymentSuccessClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentSuccessFragment fragment;

    public PaymentSuccessClickListener(PaymentSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PaymentSuccessFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            default:
                PaymentSuccessFragment.onSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
