package ru.galnelio.osnova.delegate.promo;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoBindPromoDelegateImplSingletonModule {
    private AutoBindPromoDelegateImplSingletonModule() {
    }

    @Binds
    public abstract PromoDelegate bindPromoDelegate(PromoDelegateImpl impl);
}
