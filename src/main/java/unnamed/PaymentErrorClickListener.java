/*
 * Routes a click on the payment error screen to one of two static fragment handlers, passing the
 * fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentErrorFragment;

public final class PaymentErrorClickListener implements View.OnClickListener {
    public final int v;
    public final PaymentErrorFragment fragment;

    public PaymentErrorClickListener(PaymentErrorFragment fragment, int v) { this.v = v; this.fragment = fragment; }


    @Override
    public final void onClick(View view) {
        // v 0 selects the first-button handler; any nonzero value, negative ones included, selects
        // the second.
        if (this.v != 0)
            PaymentErrorFragment.onSecondButtonClick(this.fragment, view);
        else
            PaymentErrorFragment.onFirstButtonClick(this.fragment, view);
    }
}
