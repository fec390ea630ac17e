/*
 * A standalone success and failure callback pair that does not extend the close-click listener.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.listeners;

public interface IPaymentTinkoffListener {

    void onTinkoffPaymentSuccess();

    void onTinkoffPaymentFailure();
}
