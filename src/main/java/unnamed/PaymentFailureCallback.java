/*
 * Passes payment page data to the failure fragment: variant 0 binds it through bindPaymentPage and
 * any other variant shows it through showPaymentPage, and invoke returns whatever that static
 * method returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentFailureFragment;

public final class PaymentFailureCallback implements Function1 {
    public final int variant;
    public final PaymentFailureFragment fragment;

    public PaymentFailureCallback(PaymentFailureFragment failureFragment, int variant) {
        this.variant = variant;
        this.fragment = failureFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument is cast to PaymentPageData, so any other type throws
                // ClassCastException, while null passes the cast.
                return PaymentFailureFragment.bindPaymentPage(this.fragment, (PaymentPageData) obj);

            default:
                return PaymentFailureFragment.showPaymentPage(this.fragment, (PaymentPageData) obj);

        }
    }
}
