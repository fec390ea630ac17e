package ru.galnelio.feature_subscriptions;

/**
 * Интерфейс для получения настроек подписочки
 */
public abstract interface SubscriptionSettings {
}
