package ru.galnelio.feature_subscriptions_impl.providers;

/**
 * Declares no members, so holding this type exposes nothing callable.
 */
public interface BuyProUrlProvider {
}
