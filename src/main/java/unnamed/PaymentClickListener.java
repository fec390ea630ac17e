/*
 * Routes clicks from several views to static handlers of a payment info fragment, so one listener
 * class serves all of them. The kind given at construction picks the handler, and the fragment and
 * the clicked view are passed on. Kinds 0 to 8 map to the first through ninth handlers, and every
 * other value, negative ones included, maps to the tenth.
 */
package unnamed;

import android.view.View;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment;

public final class PaymentClickListener implements View.OnClickListener {
    // selects which fragment click handler runs
    public final int kind;
    /**
     * Kept for the listener's lifetime and passed as the first argument to every handler.
     */
    public final PaymentInfoFragment fragment;

    public PaymentClickListener(PaymentInfoFragment paymentInfoFragment, int i) {
        this.kind = i;
        this.fragment = paymentInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PaymentInfoFragment paymentInfoFragment = this.fragment;
        switch (i) {
            case 0:
                PaymentInfoFragment.handleFirstClick(paymentInfoFragment, view);
                return;
            case 1:
                PaymentInfoFragment.handleSecondClick(paymentInfoFragment, view);
                return;
            case 2:
                PaymentInfoFragment.handleThirdClick(paymentInfoFragment, view);
                return;
            case 3:
                PaymentInfoFragment.handleFourthClick(paymentInfoFragment, view);
                return;
            case 4:
                PaymentInfoFragment.handleFifthClick(paymentInfoFragment, view);
                return;
            case 5:
                PaymentInfoFragment.handleSixthClick(paymentInfoFragment, view);
                return;
            case 6:
                PaymentInfoFragment.handleSeventhClick(paymentInfoFragment, view);
                return;
            case 7:
                PaymentInfoFragment.handleEighthClick(paymentInfoFragment, view);
                return;
            case 8:
                PaymentInfoFragment.handleNinthClick(paymentInfoFragment, view);
                return;
            // Example: kind 9, 42 or -1 all reach handleTenthClick.
            default:
                PaymentInfoFragment.handleTenthClick(paymentInfoFragment, view);
                return;
        }
    }
}
