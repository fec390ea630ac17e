/*
 * An empty interface that names a billing manager type. It declares no methods.
 */
package ru.galnelio.feature_payment.billing;

public interface GooglePlayBillingManager {
}
