/*
 * Wraps a PaymentSuccessFragment as a one-argument Kotlin function that receives PaymentPageData
 * and passes it, with the fragment, to one of two static fragment helpers. The integer fixed at
 * construction picks which helper runs, and the helper's return value is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSuccessFragment;

public final class PaymentSuccessForwarder implements Function1 {

    public final int variant;

    public final PaymentSuccessFragment fragment;

    public PaymentSuccessForwarder(PaymentSuccessFragment paymentSuccessFragment, int variant) {
        this.variant = variant;
        this.fragment = paymentSuccessFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        PaymentSuccessFragment paymentSuccessFragment = this.fragment;
        // An argument of another type fails here with ClassCastException before any helper runs;
        // null passes the cast and reaches the helper.
        PaymentPageData paymentPageData = (PaymentPageData) obj;
        switch (variant) {
            case 0:
                return PaymentSuccessFragment.showPaymentPageTitle(paymentSuccessFragment, paymentPageData);
            default:
                return PaymentSuccessFragment.showPaymentPageImage(paymentSuccessFragment, paymentPageData);
        }
    }
}
