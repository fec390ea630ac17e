/*
 * Hilt module in the singleton component that binds ObserveCompaniesUseCase to
 * ObserveCompaniesUseCaseImpl, so injecting the interface yields that implementation.
 */
package ru.galnelio.osnova.usecase.company;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindObserveCompaniesUseCaseImplSingletonModule {
    private AutoBindObserveCompaniesUseCaseImplSingletonModule() {
    }

    @Binds
    public abstract ObserveCompaniesUseCase bindObserveCompaniesUseCase(ObserveCompaniesUseCaseImpl observeCompaniesUseCaseImpl);
}
