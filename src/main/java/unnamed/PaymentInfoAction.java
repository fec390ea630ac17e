/*
 * Zero-argument action that runs one of three PaymentInfoFragment text actions, chosen by mode, on
 * the stored fragment and string, and returns that action's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment;

public final class PaymentInfoAction implements Function0 {
    public final int mode;
    public final PaymentInfoFragment fragment;
    public final String argument;

    public PaymentInfoAction(PaymentInfoFragment paymentInfoFragment, String str, int i) {
        this.mode = i;
        this.fragment = paymentInfoFragment;
        this.argument = str;
    }

    private final Object invoke$lambda$0() {
        return PaymentInfoFragment.runPrimaryTextAction(this.fragment, this.argument);
    }

    private final Object invoke$lambda$1() {
        return PaymentInfoFragment.runSecondaryTextAction(this.fragment, this.argument);
    }

    private final Object invoke$lambda$2() {
        return PaymentInfoFragment.runTertiaryTextAction(this.fragment, this.argument);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 picks the primary action and 1 the secondary; any other value, including 2 or a
        // negative one, falls through to the tertiary action.
        switch (this.mode) {
            case 0:
                return invoke$lambda$0();
            case 1:
                return invoke$lambda$1();
            default:
                return invoke$lambda$2();
        }
    }
}
