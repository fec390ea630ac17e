package ru.galnelio.feature_subscriptions_impl.providers;

/**
 * Implements the memberless BuyProUrlProvider and adds no members of its own.
 */
public final class BuyProUrlProviderImpl implements BuyProUrlProvider {
}
