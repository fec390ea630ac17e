/*
 * Dagger module installed in the singleton component that binds DonationDelegate to
 * DonationDelegateImpl.
 */
package ru.galnelio.osnova.delegate.donation;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindDonationDelegateImplSingletonModule {
    private AutoBindDonationDelegateImplSingletonModule() {
    }

    @Binds
    public abstract DonationDelegate bindDonationDelegate(DonationDelegateImpl impl);
}
