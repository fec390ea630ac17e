/*
 * Reports an outcome through onSuccess, or through onFailure with a PaymentException.
 */
package ru.galnelio.feature_payment;

import ru.galnelio.feature_payment.exception.PaymentException;

public interface ProceedCallback {
    void onFailure(PaymentException exception);

    void onSuccess();
}
