/*
 * Declares no methods, so implementations share only the type.
 */
package ru.galnelio.feature_subscriptions_impl.service;

public interface SubscriptionService {
}
