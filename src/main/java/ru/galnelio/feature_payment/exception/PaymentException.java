/*
 * A checked exception that Payment.pay may throw, carrying only a message.
 */
package ru.galnelio.feature_payment.exception;

public final class PaymentException extends Exception {
    public PaymentException(String message) {
        super(message);
    }
}
