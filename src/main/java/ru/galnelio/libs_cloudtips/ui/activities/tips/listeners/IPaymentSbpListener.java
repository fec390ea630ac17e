/*
 * Success and failure callbacks for one payment route, without the close-click hook.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.listeners;

public interface IPaymentSbpListener {

    void onSbpPaymentSuccess();

    void onSbpPaymentFailure();
}
