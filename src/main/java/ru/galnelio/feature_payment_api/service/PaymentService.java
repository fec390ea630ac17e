/*
 * Declares an empty service type for the payment feature, with no methods.
 */
package ru.galnelio.feature_payment_api.service;

public interface PaymentService {
}
