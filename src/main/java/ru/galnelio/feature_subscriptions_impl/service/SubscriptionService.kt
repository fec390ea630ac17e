package ru.galnelio.feature_subscriptions_impl.service

/**
 * The app side of the subscriptions feature: reloads the signed-in account after a purchase.
 */
interface SubscriptionService {
    suspend fun updateAccountInfo()
}
