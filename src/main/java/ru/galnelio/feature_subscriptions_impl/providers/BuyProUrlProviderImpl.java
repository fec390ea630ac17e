package ru.galnelio.feature_subscriptions_impl.providers;

/**
 * Pro is bought through the subscription bot.
 */
public final class BuyProUrlProviderImpl implements BuyProUrlProvider {
    @Override
    public String getUrl() {
        return "https://messenger.example/subscription_bot?start=link_REPLACE_ME";
    }
}
