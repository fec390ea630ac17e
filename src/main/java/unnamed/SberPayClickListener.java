/*
 * Routes clicks to a PaymentSberPayFragment: variant 0 calls e0 and any other variant calls d0,
 * each receiving the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentSberPayFragment;

public final class SberPayClickListener implements View.OnClickListener {

    public final int variant;

    public final PaymentSberPayFragment fragment;

    /**
     * One class serves both handlers; only the int chosen here decides which handler a given click
     * reaches.
     */
    public SberPayClickListener(PaymentSberPayFragment paymentSberPayFragment, int i) {
        this.variant = i;
        this.fragment = paymentSberPayFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PaymentSberPayFragment.e0(this.fragment, view);
                return;
            default:
                PaymentSberPayFragment.d0(this.fragment, view);
                return;
        }
    }
}
