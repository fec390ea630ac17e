/*
 * Routes clicks on a PaymentOptionsFragment's views to the fragment's static handlers, with one
 * listener instance per handler. Variants 0 through 6 call k0, f0, l0, j0, m0, g0 and h0 in that
 * order. Any other variant, including a negative one, falls through to i0. Each handler receives
 * the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentOptionsFragment;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final int variant;
    public final PaymentOptionsFragment fragment;

    public PaymentOptionsClickListener(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.variant = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PaymentOptionsFragment.k0(this.fragment, view);
                return;
            case 1:
                PaymentOptionsFragment.f0(this.fragment, view);
                return;
            case 2:
                PaymentOptionsFragment.l0(this.fragment, view);
                return;
            case 3:
                PaymentOptionsFragment.j0(this.fragment, view);
                return;
            case 4:
                PaymentOptionsFragment.m0(this.fragment, view);
                return;
            case 5:
                PaymentOptionsFragment.g0(this.fragment, view);
                return;
            case 6:
                PaymentOptionsFragment.h0(this.fragment, view);
                return;
            default:
                PaymentOptionsFragment.i0(this.fragment, view);
                return;
        }
    }
}
