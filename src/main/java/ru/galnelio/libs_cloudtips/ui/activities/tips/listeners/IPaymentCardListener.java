/*
 * Card payment callbacks for success or failure, plus the inherited close-click hook.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.listeners;

public interface IPaymentCardListener extends IHeaderCloseListener {
    void onPaymentCardSuccess();

    void onPaymentCardFailure();
}
