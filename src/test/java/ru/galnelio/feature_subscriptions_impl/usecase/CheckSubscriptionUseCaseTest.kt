/*
 * Runs CheckSubscriptionUseCase against a fixed in-memory SubscriptionSettings and checks the
 * Result it gives for Plus and Pro. It then checks how SubscriptionInfoMapper turns a server
 * source code into a store. Settings fixes login to true and both trial flags to used and expired,
 * so only the plus, pro and active flags vary between cases.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionInfoModel
import ru.galnelio.feature_subscriptions_impl.usecase.CheckSubscriptionUseCase.Result
import ru.galnelio.feature_subscriptions_impl.usecase.CheckSubscriptionUseCase.SubscriptionType
import ru.galnelio.osnova.sdk.model.SubscriptionInfoDTO

/** What the Plus/Pro screens learn about the user's subscription: an unpaid account has none and no trial. */
class CheckSubscriptionUseCaseTest {

    /** As the app's settings answer (osnova SubscriptionsFeatureModule): trial counted as used and expired. */
    private class Settings(val plus: Boolean, val pro: Boolean, var active: Boolean) : SubscriptionSettings {
        override fun isLoggedIn() = true
        override fun isPlus() = plus
        override fun getHasPlusSubscription() = plus
        override fun getHasProSubscription() = pro
        override fun isPlusSubscriptionActive() = active
        override fun setPlusSubscriptionActive(active: Boolean) { this.active = active }
        override fun isPlusTrialUsed() = true
        override fun isPlusTrialExpired() = true
        override fun getPlusNextTransactionDate() = 0L
        override fun setPlusNextTransactionDate(date: Long) {}
        override fun getPlusSubscriptionSource() = 0
        override fun setPlusSubscriptionSource(source: Int) {}
    }

    /**
     * Invokes the use case synchronously and unwraps its Kotlin Result, so a failure surfaces as a
     * thrown exception rather than as a wrong value.
     */
    private fun check(settings: Settings, type: SubscriptionType) = runBlocking { CheckSubscriptionUseCase(settings)(type).getOrThrow() }

    @Test
    fun unpaidAccountHasNoSubscriptionAndNoTrial() {
        val unpaid = Settings(plus = false, pro = false, active = false)
        assertEquals(Result(false, false, false), check(unpaid, SubscriptionType.PLUS))
        assertEquals(Result(false, false, false), check(unpaid, SubscriptionType.PRO))
    }

    @Test
    fun plusActivityIsItsOwnFlagWhileProMirrorsTheSubscription() {
        // Plus is held but the active flag is false, and the second field follows that flag, so it
        // stays false.
        assertEquals(Result(true, false, false), check(Settings(plus = true, pro = false, active = false), SubscriptionType.PLUS))
        // Pro is held with active still false, yet the second field is expected true, because for
        // PRO it mirrors the subscription rather than the flag.
        assertEquals(Result(true, true, false), check(Settings(plus = false, pro = true, active = false), SubscriptionType.PRO))
    }

    @Test
    fun serverSourceCodesMapToStores() {
        // Only the first DTO argument varies and the other four stay fixed, so each result depends
        // on the code alone.
        fun source(code: Int) = SubscriptionInfoMapper().convert(SubscriptionInfoDTO(code, true, false, 10, 20)).source
        // Codes 1, 2 and 3 map to APPSTORE, GOOGLE_PLAY and SITE, and 0 maps to NONE.
        assertEquals(listOf(SubscriptionInfoModel.Source.APPSTORE, SubscriptionInfoModel.Source.GOOGLE_PLAY,
            SubscriptionInfoModel.Source.SITE, SubscriptionInfoModel.Source.NONE), listOf(1, 2, 3, 0).map(::source))
    }
}
