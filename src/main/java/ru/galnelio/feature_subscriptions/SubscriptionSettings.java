/*
 * Contract for reading login state and plus or pro subscription status. It also gets and sets the
 * plus subscription's active flag, next transaction date and source.
 */
package ru.galnelio.feature_subscriptions;

/**
 * Интерфейс для получения настроек подписочки
 */
public abstract interface SubscriptionSettings {
    boolean isLoggedIn();

    boolean isPlus();

    boolean getHasPlusSubscription();

    boolean getHasProSubscription();

    boolean isPlusSubscriptionActive();

    void setPlusSubscriptionActive(boolean active);

    boolean isPlusTrialUsed();

    boolean isPlusTrialExpired();

    long getPlusNextTransactionDate();

    void setPlusNextTransactionDate(long date);

    int getPlusSubscriptionSource();

    void setPlusSubscriptionSource(int source);
}
