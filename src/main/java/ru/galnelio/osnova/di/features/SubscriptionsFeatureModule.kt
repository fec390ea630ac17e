/*
 * Adapts app-level state to the subscriptions module's interfaces. SubscriptionSettings answers
 * login and plan questions from Auth and keeps plus subscription details in
 * SharedPreferenceStorage. SystemBarSettings turns hide and show calls into false and true
 * emissions on the shared flow of the single SystemBarResolverImpl. Those emissions are launched
 * in the injected scope, so callers never suspend.
 */
package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.systembar.SystemBarResolver
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.osnova.modules.auth.Auth

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class SubscriptionsFeatureModule {

    /**
     * The return type is inferred as SubscriptionSettings, because Kotlin widens an anonymous
     * object returned from a public function to its supertype. The cast below runs when the object
     * is built, so injection fails with ClassCastException unless PreferenceStorage is bound to
     * SharedPreferenceStorage.
     */
    @Provides
    fun provideSubscriptionSettings(auth: Auth, storage: PreferenceStorage) = object : SubscriptionSettings {
        // The subscription details the server last reported are kept in the app preferences.
        private val preferences = storage as SharedPreferenceStorage

        override fun isLoggedIn() = auth.isLoggedIn

        override fun isPlus() = auth.isPlus

        override fun getHasPlusSubscription() = auth.isPlus

        override fun getHasProSubscription() = auth.isPro

        override fun isPlusSubscriptionActive() = preferences.isPlusSubscriptionActive

        override fun setPlusSubscriptionActive(active: Boolean) {
            preferences.isPlusSubscriptionActive = active
        }

        // Nothing on this side knows whether the trial was taken, so none is promised.
        override fun isPlusTrialUsed() = true

        override fun isPlusTrialExpired() = true

        override fun getPlusNextTransactionDate() = preferences.plusNextTransactionDate

        override fun setPlusNextTransactionDate(date: Long) {
            preferences.plusNextTransactionDate = date
        }

        override fun getPlusSubscriptionSource() = preferences.plusSubscriptionSource

        override fun setPlusSubscriptionSource(source: Int) {
            preferences.plusSubscriptionSource = source
        }
    }

    @Provides
    fun provideSystemBarSettings(
        coroutineScope: CoroutineScope,
        systemBarResolver: SystemBarResolver
    ): SystemBarSettings = object : SystemBarSettings {
        override fun hideBottomNavigation() {
            // The cast holds because provideSystemBarResolver returns SystemBarResolverImpl. A
            // MutableSharedFlow with default settings has no replay, so a value emitted while
            // nothing collects is dropped.
            coroutineScope.launch { (systemBarResolver as SystemBarResolverImpl).flow.emit(false) }
        }

        override fun showBottomNavigation() {
            coroutineScope.launch { (systemBarResolver as SystemBarResolverImpl).flow.emit(true) }
        }
    }

    @Provides
    @Singleton
    fun provideSystemBarResolver(): SystemBarResolver = SystemBarResolverImpl()
}
