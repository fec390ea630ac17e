/*
 * Routes a View focus change to one of three static PaymentCardFragment methods. Each call gets
 * the stored fragment, the view and the new focus state.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentCardFragment;

// Focus listener forwarding to PaymentCardFragment: variant 0 to e0, 1 to h0, otherwise g0.
public final class PaymentCardFocusListener implements View.OnFocusChangeListener {
    public final int variant;
    public final PaymentCardFragment fragment;

    /**
     * variant is the second argument and has no range check, so 2, -1 or any other value outside 0
     * and 1 behave alike.
     */
    public PaymentCardFocusListener(PaymentCardFragment paymentCardFragment, int i) {
        this.variant = i;
        this.fragment = paymentCardFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.variant) {
            case 0:
                PaymentCardFragment.e0(this.fragment, v, hasFocus);
                return;
            case 1:
                PaymentCardFragment.h0(this.fragment, v, hasFocus);
                return;
            default:
                PaymentCardFragment.g0(this.fragment, v, hasFocus);
                return;
        }
    }
}
