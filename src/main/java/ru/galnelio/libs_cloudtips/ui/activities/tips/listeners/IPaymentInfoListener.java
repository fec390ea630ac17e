/*
 * Payment-info callbacks for success, failure and close, plus two launch hooks: one takes external
 * payment data, the other a QR URL.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.listeners;

import ru.galnelio.libs_cloudtips.network.models.PaymentExternalData;

public interface IPaymentInfoListener extends IHeaderCloseListener {
    void onPaymentSuccess();
    void onPaymentFailure();
    void onPayInfoTinkoffLaunch(PaymentExternalData paymentExternalData);
    void onPayInfoSbpLaunch(String qrUrl);
}
