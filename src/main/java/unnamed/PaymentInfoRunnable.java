/*
 * Runs one of three PaymentInfoFragment updates chosen by type: refreshing its state, or showing
 * or hiding the captcha through CaptchaJavaScriptInterface.
 */
package unnamed;

import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment;

public final class PaymentInfoRunnable implements Runnable {
    public final int type;
    public final PaymentInfoFragment fragment;

    public PaymentInfoRunnable(PaymentInfoFragment paymentInfoFragment, int type) {
        this.type = type;
        this.fragment = paymentInfoFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type other than 0 or 1 hides the captcha.
        switch (this.type) {
            case 0:
                PaymentInfoFragment.updateState(this.fragment);
                return;
            case 1:
                PaymentInfoFragment.CaptchaJavaScriptInterface.showCaptcha(this.fragment);
                return;
            default:
                PaymentInfoFragment.CaptchaJavaScriptInterface.hideCaptcha(this.fragment);
                return;
        }
    }
}
