/*
 * Sends three kinds of payment screen events to static handlers on PaymentInfoFragment and returns
 * each handler's result. Variant 0 expects an Editable from a text change, 1 a Double value, and
 * any other variant a BasicResponse. An argument of the wrong type for the variant throws
 * ClassCastException.
 */
package unnamed;

import android.text.Editable;

import kotlin.jvm.functions.Function1;

import ru.galnelio.libs_cloudtips.network.BasicResponse;
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment;

public final class PaymentInfoCallback implements Function1 {

    public final int variant;
    public final PaymentInfoFragment fragment;

    public PaymentInfoCallback(PaymentInfoFragment paymentInfoFragment, int variant) {
        this.variant = variant;
        this.fragment = paymentInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PaymentInfoFragment.onTextChanged(this.fragment, (Editable) obj);
            case 1:
                return PaymentInfoFragment.onValueChanged(this.fragment, (Double) obj);
            default:
                return PaymentInfoFragment.onResponse(this.fragment, (BasicResponse) obj);
        }
    }
}
