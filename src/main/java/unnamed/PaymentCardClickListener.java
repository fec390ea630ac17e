/*
 * Click handler for the payment card bottom sheet that forwards the fragment and the clicked view
 * to its primary handler for kind 0 and to its secondary handler for every other kind.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentCardBottomFragment;

public final class PaymentCardClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentCardBottomFragment fragment;

    public PaymentCardClickListener(PaymentCardBottomFragment paymentCardBottomFragment, int i) {
        this.kind = i;
        this.fragment = paymentCardBottomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentCardBottomFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                PaymentCardBottomFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
