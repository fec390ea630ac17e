package ru.galnelio.osnova.di.features;

import dagger.Module;
import dagger.Provides;

import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {DonationFeatureModule.BindsModule.class})
public final class DonationFeatureModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
    }

    // There is no scope annotation, so each request gets a new ValidateDonationAmountUseCase.
    @Provides
    public final ValidateDonationAmountUseCase provideValidateDonationAmountUseCase() {
        return new ValidateDonationAmountUseCase();
    }
}
