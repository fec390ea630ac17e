/*
 * Makes RegisterDonationDelegateImpl the singleton-component binding for RegisterDonationDelegate;
 * Dagger must be able to construct the implementation for the graph to build.
 */
package ru.galnelio.osnova.delegate.registerDonation;

import dagger.Binds;
import dagger.Module;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class AutoBindRegisterDonationDelegateImplSingletonModule {
    private AutoBindRegisterDonationDelegateImplSingletonModule() {
    }

    @Binds
    public abstract RegisterDonationDelegate bindRegisterDonationDelegate(RegisterDonationDelegateImpl impl);
}
