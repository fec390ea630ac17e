/*
 * Click handler for the payment fragment that passes the fragment and the clicked view to its
 * static c0 method when kind is 0, and to e0 for any other kind.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentTPayFragment;

public final class PaymentTPayClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentTPayFragment fragment;

    public PaymentTPayClickListener(PaymentTPayFragment paymentTPayFragment, int i) {
        this.kind = i;
        this.fragment = paymentTPayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentTPayFragment.c0(this.fragment, view);
                return;
            default:
                PaymentTPayFragment.e0(this.fragment, view);
                return;
        }
    }
}
