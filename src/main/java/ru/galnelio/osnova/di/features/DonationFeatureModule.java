/*
 * Donation wiring for the singleton component: the nested BindsModule maps the repository and
 * remote data source to their implementations, and the outer module provides the amount validation
 * use case.
 */
package ru.galnelio.osnova.di.features;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import ru.galnelio.data_donation.DonationRepositoryImpl;
import ru.galnelio.domain_donation.DonationRepository;
import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;
import ru.galnelio.osnova.datasource.donation.DonationRemoteDataSource;
import ru.galnelio.osnova.datasource.donation.DonationRemoteDataSourceImpl;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module(includes = {DonationFeatureModule.BindsModule.class})
public final class DonationFeatureModule {

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    @Module
    public interface BindsModule {
        @Binds
        DonationRepository bindDonationRepository(DonationRepositoryImpl impl);

        @Binds
        DonationRemoteDataSource bindDonationRemoteDataSource(DonationRemoteDataSourceImpl impl);
    }

    // The method is not static, so Dagger needs a DonationFeatureModule instance, which the
    // implicit public constructor allows; being unscoped, it returns a new use case per request.
    @Provides
    public final ValidateDonationAmountUseCase provideValidateDonationAmountUseCase() {
        return new ValidateDonationAmountUseCase();
    }
}
