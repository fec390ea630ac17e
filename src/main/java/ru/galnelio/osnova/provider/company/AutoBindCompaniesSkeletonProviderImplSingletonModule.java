/*
 * Hilt module for the singleton component that binds CompaniesSkeletonProvider to
 * CompaniesSkeletonProviderImpl, so any injection site asking for the interface gets this class.
 */
package ru.galnelio.osnova.provider.company;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindCompaniesSkeletonProviderImplSingletonModule {
    private AutoBindCompaniesSkeletonProviderImplSingletonModule() { }

    @Binds
    public abstract CompaniesSkeletonProvider bindCompaniesSkeletonProvider(
            CompaniesSkeletonProviderImpl impl
    );
}
