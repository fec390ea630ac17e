/*
 * Routes a view click to one of two static handlers on PaymentCardFragment, chosen by the action
 * given at construction: action 0 calls d0 and every other value calls f0, each with the fragment
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentCardFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final PaymentCardFragment fragment;

    public FragmentClickListener(PaymentCardFragment paymentCardFragment, int i) {
        this.action = i;
        this.fragment = paymentCardFragment;
    }

    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PaymentCardFragment.d0(this.fragment, view);
                return;
            default:
                PaymentCardFragment.f0(this.fragment, view);
                return;
        }
    }
}
