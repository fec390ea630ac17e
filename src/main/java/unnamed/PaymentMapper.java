/*
 * Adapts a Kotlin Function1 into an RxJava Function so that a static helper on a payment view
 * model can be used inside a stream operator. Each call passes the stored mapper and the emitted
 * item to one of ten static methods on the SBP, SberPay and TPay view models, chosen by kind. Kind
 * 9, and any value outside 0 to 8, uses PaymentTPayViewModel.Y0.
 */
package unnamed;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel;
import ru.quasavia.sdk.viewmodel.PaymentSberPayViewModel;
import ru.quasavia.sdk.viewmodel.PaymentTPayViewModel;

public final class PaymentMapper implements Function {

    public final Function1 mapperFunction;

    /**
     * Values 0 and 1 go to PaymentSBPViewModel, 2 to 5 go to PaymentSberPayViewModel, and 6 or
     * more go to PaymentTPayViewModel.
     */
    public final int kind;

    public PaymentMapper(Function1 mapperFunction, int kind) {
        this.kind = kind;
        this.mapperFunction = mapperFunction;
    }

    @Override
    public final Object apply(Object obj) {
        int k = this.kind;
        Function1 mapper = this.mapperFunction;

        switch (k) {
            case 0: {

                return PaymentSBPViewModel.W0(mapper, obj);
            }
            case 1: {

                return PaymentSBPViewModel.X0(mapper, obj);
            }
            case 2: {

                return PaymentSberPayViewModel.Z0(mapper, obj);
            }
            case 3: {

                return PaymentSberPayViewModel.Y0(mapper, obj);
            }
            case 4: {

                return PaymentSberPayViewModel.W0(mapper, obj);
            }
            case 5: {

                return PaymentSberPayViewModel.X0(mapper, obj);
            }
            case 6: {

                return PaymentTPayViewModel.X0(mapper, obj);
            }
            case 7: {

                return PaymentTPayViewModel.W0(mapper, obj);
            }
            case 8: {

                return PaymentTPayViewModel.Z0(mapper, obj);
            }
            default: {

                return PaymentTPayViewModel.Y0(mapper, obj);
            }
        }
    }
}
