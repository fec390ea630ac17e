/*
 * Supplies PromoDelegateImpl wherever PromoDelegate is injected within the singleton component,
 * through one abstract @Binds method that Dagger reads at compile time.
 */
package ru.galnelio.osnova.delegate.promo;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindPromoDelegateImplSingletonModule {
    private AutoBindPromoDelegateImplSingletonModule() {
    }

    @Binds
    public abstract PromoDelegate bindPromoDelegate(PromoDelegateImpl impl);
}
