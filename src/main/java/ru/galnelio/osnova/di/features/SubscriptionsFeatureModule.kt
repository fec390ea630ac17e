package ru.galnelio.osnova.di.features

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.systembar.SystemBarResolver
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.osnova.modules.auth.Auth

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class SubscriptionsFeatureModule {

    @Provides
    fun provideSubscriptionSettings(auth: Auth, storage: PreferenceStorage) = object : SubscriptionSettings {}

    /**
     * Both methods cast the resolver to SystemBarResolverImpl, which holds only while
     * provideSystemBarResolver returns that class. Each emit runs in a launched coroutine because
     * emit suspends and these methods do not.
     */
    @Provides
    fun provideSystemBarSettings(
        coroutineScope: CoroutineScope,
        systemBarResolver: SystemBarResolver
    ): SystemBarSettings = object : SystemBarSettings {
        override fun hideBottomNavigation() {
            coroutineScope.launch { (systemBarResolver as SystemBarResolverImpl).flow.emit(false) }
        }

        override fun showBottomNavigation() {
            coroutineScope.launch { (systemBarResolver as SystemBarResolverImpl).flow.emit(true) }
        }
    }

    /**
     * Singleton so settings and observers share one flow.
     */
    @Provides
    @Singleton
    fun provideSystemBarResolver(): SystemBarResolver = SystemBarResolverImpl()
}
