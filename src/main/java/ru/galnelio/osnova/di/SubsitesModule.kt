/*
 * Wires the subsites and company layers. The outer module creates the Retrofit API for subsites,
 * and the included BindsModule maps the service, use-case and skeleton-provider interfaces to
 * their Impl classes.
 */
package ru.galnelio.osnova.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.galnelio.osnova.provider.company.CompaniesSkeletonProvider
import ru.galnelio.osnova.provider.company.CompaniesSkeletonProviderImpl
import ru.galnelio.osnova.subsites.SubsitesService
import ru.galnelio.osnova.subsites.SubsitesServiceImpl
import ru.galnelio.osnova.subsites.SubsitesUseCase
import ru.galnelio.osnova.subsites.SubsitesUseCaseImpl
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCaseImpl
import ru.galnelio.osnova.usecase.company.UpdateCompaniesUseCase
import ru.galnelio.osnova.usecase.company.UpdateCompaniesUseCaseImpl

@Module(
    includes = [SubsitesModule.BindsModule::class]
)
class SubsitesModule {

    /**
     * Unscoped, so each request calls Retrofit.create again and receives a new proxy for the
     * nested SubsitesApi interface. It uses whatever Retrofit instance the graph supplies.
     */
    @Provides
    fun provideSubsitesApi(retrofit: Retrofit): SubsitesServiceImpl.SubsitesApi {
        return retrofit.create(SubsitesServiceImpl.SubsitesApi::class.java)
    }

    @Module
    abstract class BindsModule {

        @Binds
        abstract fun bindSubsitesUseCase(impl: SubsitesUseCaseImpl): SubsitesUseCase

        @Binds
        abstract fun bindSubsitesService(impl: SubsitesServiceImpl): SubsitesService

        @Binds
        abstract fun bindCompaniesSkeletonProvider(impl: CompaniesSkeletonProviderImpl): CompaniesSkeletonProvider

        /**
         * The observe and update use cases for companies are bound separately. Each can be
         * injected on its own.
         */
        @Binds
        abstract fun bindObserveCompaniesUseCase(impl: ObserveCompaniesUseCaseImpl): ObserveCompaniesUseCase

        @Binds
        abstract fun bindUpdateCompaniesUseCase(impl: UpdateCompaniesUseCaseImpl): UpdateCompaniesUseCase
    }
}
