/*
 * Exception carrying a fixed message, used to log failed Plus payments.
 */
package ru.galnelio.feature_subscriptions_impl.exception

class PaymentFailedException(override val message: String) : Exception()
