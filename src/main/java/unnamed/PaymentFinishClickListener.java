/*
 * Routes a click to one of three static handlers of PaymentFinishFragmentFragment, passing the
 * finish listener, the fragment and the clicked view. Action picks the handler when the listener
 * is built, so one class can stand behind three different click behaviors.
 */
package unnamed;

import android.view.View;

import ru.quasavia.sdk.ui.dialogs.PaymentFinishFragmentFragment;

public final class PaymentFinishClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentFinishFragmentFragment.IPaymentFinishFragment finishListener;
    public final PaymentFinishFragmentFragment fragment;

    public PaymentFinishClickListener(PaymentFinishFragmentFragment.IPaymentFinishFragment finishListener, PaymentFinishFragmentFragment fragment, int action) {
        this.action = action;
        this.finishListener = finishListener;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to e0 and 1 goes to c0, while every other value goes to d0, so the mapping
        // is not alphabetical.
        switch (this.action) {
            case 0:
                PaymentFinishFragmentFragment.e0(this.finishListener, this.fragment, view);
                return;
            case 1:
                PaymentFinishFragmentFragment.c0(this.finishListener, this.fragment, view);
                return;
            default:
                PaymentFinishFragmentFragment.d0(this.finishListener, this.fragment, view);
                return;
        }
    }
}
