package ru.galnelio.feature_subscriptions_impl.model

data class SubscriptionInfoModel(
    val source: Source,
    val isActive: Boolean,
    val isRecurring: Boolean,
    val paidUntil: Long,
    val dateNextTransaction: Long,
    val isTrialUsed: Boolean = false
) {
    /**
     * id is the source code the server sends and the settings store.
     */
    enum class Source(val id: Int) {
        NONE(0),
        APPSTORE(1),
        GOOGLE_PLAY(2),
        SITE(3)
    }
}
