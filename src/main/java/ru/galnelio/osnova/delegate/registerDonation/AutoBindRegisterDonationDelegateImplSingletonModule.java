package ru.galnelio.osnova.delegate.registerDonation;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoBindRegisterDonationDelegateImplSingletonModule {
    private AutoBindRegisterDonationDelegateImplSingletonModule() {
    }

    @Binds
    public abstract RegisterDonationDelegate bindRegisterDonationDelegate(RegisterDonationDelegateImpl impl);
}
