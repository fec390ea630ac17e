/*
 * Hilt module in the singleton component that binds UpdateCompaniesUseCase to
 * UpdateCompaniesUseCaseImpl, so injecting the interface yields that implementation.
 */
package ru.galnelio.osnova.usecase.company;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindUpdateCompaniesUseCaseImplSingletonModule {
    private AutoBindUpdateCompaniesUseCaseImplSingletonModule() {
    }

    @Binds
    public abstract UpdateCompaniesUseCase bindUpdateCompaniesUseCase(UpdateCompaniesUseCaseImpl updateCompaniesUseCaseImpl);
}
