package ru.galnelio.feature_subscriptions_impl.providers;

/**
 * Where a Pro subscription is bought.
 */
public interface BuyProUrlProvider {
    String getUrl();
}
