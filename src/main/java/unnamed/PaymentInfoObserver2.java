/*
 * A LiveData observer for the payment info screen that routes each emitted value to one of two
 * static fragment handlers. The constructor used sets mode. In mode 0 values must be
 * PaymentInfoData, handled together with the stored public-id data and view binding. In mode 1
 * values must be numbers, passed as a double amount together with the stored page data.
 */
package unnamed;

import androidx.lifecycle.Observer;

import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentInfoBinding;
import ru.galnelio.libs_cloudtips.models.PaymentInfoData;
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData;
import ru.galnelio.libs_cloudtips.network.models.PublicIdData;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment;

public final class PaymentInfoObserver2 implements Observer {
    public final int mode;
    /**
     * data holds PublicIdData in mode 0 and PaymentPageData in mode 1, and onChanged casts it
     * according to mode.
     */
    public final Object data;
    public final FragmentPaymentInfoBinding binding;
    public final PaymentInfoFragment fragment;

    /**
     * This constructor takes the page data first and selects mode 1. The other constructor takes
     * the fragment first and selects mode 0.
     */
    public PaymentInfoObserver2(PaymentPageData pageData, FragmentPaymentInfoBinding binding, PaymentInfoFragment fragment) {
        this.mode = 1;
        this.data = pageData;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                PublicIdData publicIdData = (PublicIdData) this.data;
                FragmentPaymentInfoBinding binding = this.binding;
                PaymentInfoData paymentInfoData = (PaymentInfoData) value;
                PaymentInfoFragment.handlePaymentInfo(this.fragment, publicIdData, binding, paymentInfoData);
                return;
            default:
                PaymentPageData pageData = (PaymentPageData) this.data;
                // Any Number subtype is accepted. For example, an Integer 100 arrives at
                // handleAmount as 100.0.
                double doubleValue = ((Number) value).doubleValue();
                PaymentInfoFragment.handleAmount(pageData, this.binding, this.fragment, doubleValue);
                return;
        }
    }

    public PaymentInfoObserver2(PaymentInfoFragment fragment, FragmentPaymentInfoBinding binding, PublicIdData publicIdData) {
        this.mode = 0;
        this.fragment = fragment;
        this.data = publicIdData;
        this.binding = binding;
    }
}
