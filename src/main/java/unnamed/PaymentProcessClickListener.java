/*
 * Routes a click on a PaymentProcessFragment view to one of two static fragment methods, passing
 * the stored callback, the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentProcessFragment;

public final class PaymentProcessClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentProcessFragment.IPaymentProcessFragment callback;
    public final PaymentProcessFragment fragment;

    public PaymentProcessClickListener(PaymentProcessFragment.IPaymentProcessFragment callback, PaymentProcessFragment fragment, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PaymentProcessFragment.d0(this.callback, this.fragment, view);
                break;
            // Any mode other than 0, including negatives and values above 1, goes to c0.
            default:
                PaymentProcessFragment.c0(this.callback, this.fragment, view);
                break;
        }
    }
}
