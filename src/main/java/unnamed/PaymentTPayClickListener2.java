/*
 * Forwards each click to one of two static PaymentTPayFragment methods, passing the stored
 * callback, the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentTPayFragment;

// variant 0 wraps f0(callback, fragment, v); variant 1 wraps d0(callback, fragment, v).
public final class PaymentTPayClickListener2 implements View.OnClickListener {
    public final int variant;
    public final PaymentTPayFragment.IPaymentTPayFragment callback;
    public final PaymentTPayFragment fragment;

    /**
     * The constructor used fixes the variant, and there is no variant parameter. Callback-first
     * argument order gives 0, and the fragment-first constructor below gives 1.
     */
    public PaymentTPayClickListener2(PaymentTPayFragment.IPaymentTPayFragment iPaymentTPayFragment, PaymentTPayFragment paymentTPayFragment) {
        this.variant = 0;
        this.callback = iPaymentTPayFragment;
        this.fragment = paymentTPayFragment;
    }

    public PaymentTPayClickListener2(PaymentTPayFragment paymentTPayFragment, PaymentTPayFragment.IPaymentTPayFragment iPaymentTPayFragment) {
        this.variant = 1;
        this.fragment = paymentTPayFragment;
        this.callback = iPaymentTPayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.variant;
        PaymentTPayFragment paymentTPayFragment = this.fragment;
        PaymentTPayFragment.IPaymentTPayFragment iPaymentTPayFragment = this.callback;
        switch (i) {
            case 0:
                // Both branches pass the same three arguments in the same order; only the target
                // method differs.
                PaymentTPayFragment.f0(iPaymentTPayFragment, paymentTPayFragment, v);
                return;
            default:
                PaymentTPayFragment.d0(iPaymentTPayFragment, paymentTPayFragment, v);
                return;
        }
    }
}
