/*
 * A callback type passed to Payment.pay. It declares no methods.
 */
package ru.galnelio.feature_payment;

public interface PaymentCallback {
}
