/*
 * Adapts a Kotlin Function1 to an RxJava Function by forwarding each applied value, together with
 * the stored function, to one of thirty static helpers selected by kind. Kinds 0 and 1 go to
 * QuasaviaApi, 2 to 9 to PaymentActivity, 10 and 11 to PaymentCardViewModel, 12 and 13 to
 * PaymentMirPayViewModel, 14 to 21 to PaymentOptionsViewModel, and 22 onward to
 * PaymentProcessViewModel. The helper's return value is returned unchanged.
 */
package unnamed;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import ru.quasavia.sdk.api.QuasaviaApi;
import ru.quasavia.sdk.ui.PaymentActivity;
import ru.quasavia.sdk.viewmodel.PaymentCardViewModel;
import ru.quasavia.sdk.viewmodel.PaymentMirPayViewModel;
import ru.quasavia.sdk.viewmodel.PaymentOptionsViewModel;
import ru.quasavia.sdk.viewmodel.PaymentProcessViewModel;

public final class QuasaviaFunction implements Function {
    // Selects which SDK mapping this function delegates to.
    public final int kind;
    /**
     * The Kotlin function handed to every helper as its first argument; this adapter never calls
     * it directly.
     */
    public final Function1 function;

    public QuasaviaFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind is fixed at construction, so one instance always maps through the same helper.
        switch (this.kind) {
            case 0:
                return QuasaviaApi.c(this.function, obj);
            case 1:
                return QuasaviaApi.a(this.function, obj);
            case 2:
                // The order of kinds does not follow the helpers' names, so a kind must be checked
                // against this table rather than inferred from its neighbours.
                return PaymentActivity.k(this.function, obj);
            case 3:
                return PaymentActivity.i(this.function, obj);
            case 4:
                return PaymentActivity.l(this.function, obj);
            case 5:
                return PaymentActivity.h(this.function, obj);
            case 6:
                return PaymentActivity.j(this.function, obj);
            case 7:
                return PaymentActivity.p(this.function, obj);
            case 8:
                return PaymentActivity.o(this.function, obj);
            case 9:
                return PaymentActivity.m(this.function, obj);
            case 10:
                // Helpers with the same short name in different classes, such as W0, are separate
                // methods.
                return PaymentCardViewModel.W0(this.function, obj);
            case 11:
                return PaymentCardViewModel.X0(this.function, obj);
            case 12:
                return PaymentMirPayViewModel.W0(this.function, obj);
            case 13:
                return PaymentMirPayViewModel.X0(this.function, obj);
            case 14:
                return PaymentOptionsViewModel.Z0(this.function, obj);
            case 15:
                return PaymentOptionsViewModel.c1(this.function, obj);
            case 16:
                return PaymentOptionsViewModel.W0(this.function, obj);
            case 17:
                return PaymentOptionsViewModel.a1(this.function, obj);
            case 18:
                return PaymentOptionsViewModel.d1(this.function, obj);
            case 19:
                return PaymentOptionsViewModel.X0(this.function, obj);
            case 20:
                return PaymentOptionsViewModel.Y0(this.function, obj);
            case 21:
                return PaymentOptionsViewModel.b1(this.function, obj);
            case 22:
                return PaymentProcessViewModel.c1(this.function, obj);
            case 23:
                return PaymentProcessViewModel.Z0(this.function, obj);
            case 24:
                return PaymentProcessViewModel.a1(this.function, obj);
            case 25:
                return PaymentProcessViewModel.W0(this.function, obj);
            case 26:
                return PaymentProcessViewModel.d1(this.function, obj);
            case 27:
                return PaymentProcessViewModel.X0(this.function, obj);
            case 28:
                return PaymentProcessViewModel.Y0(this.function, obj);
            // Kinds 29 and above, and any negative kind, reach PaymentProcessViewModel.b1 through
            // this default.
            default:
                return PaymentProcessViewModel.b1(this.function, obj);
        }
    }
}
