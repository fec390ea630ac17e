/*
 * Hilt module in the singleton component that binds SubscriptionService to
 * SubscriptionServiceImpl, so injecting the interface yields the implementation.
 */
package ru.galnelio.osnova.modules.subscription;

import dagger.Binds;

import ru.galnelio.feature_subscriptions_impl.service.SubscriptionService;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindSubscriptionServiceImplSingletonModule {
    /**
     * The private constructor blocks instantiation, since Dagger only reads the abstract binding.
     */
    private AutoBindSubscriptionServiceImplSingletonModule() {
    }

    @Binds
    public abstract SubscriptionService bindSubscriptionService(SubscriptionServiceImpl impl);
}
