/*
 * Routes LiveData updates to one of three static handlers on PaymentInfoFragment, with caseId
 * choosing which. Ids 0 and 1 cast the value to BasicResponse for the tip and payment handlers.
 * Every other id casts it to PaymentPageData. Each instance must therefore observe data of the
 * matching type, or onChanged throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import ru.galnelio.libs_cloudtips.network.BasicResponse;
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment;

public final class PaymentInfoObserver implements Observer {
    public final int caseId;
    public final PaymentInfoFragment fragment;

    public PaymentInfoObserver(PaymentInfoFragment paymentInfoFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = paymentInfoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        PaymentInfoFragment paymentInfoFragment = this.fragment;
        switch (i) {
            case 0:
                PaymentInfoFragment.onTipResponse(paymentInfoFragment, (BasicResponse) obj);
                return;
            case 1:
                PaymentInfoFragment.onPaymentResponse(paymentInfoFragment, (BasicResponse) obj);
                return;
            default:
                PaymentInfoFragment.onPaymentPageData(paymentInfoFragment, (PaymentPageData) obj);
                return;
        }
    }
}
