/*
 * Success-screen callbacks: a confirm click plus the inherited close click.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.listeners;

public interface IPaymentSuccessListener extends IHeaderCloseListener {

    void onSuccessClick();
}
