/*
 * Assembles the attachment layer. The nested BindsModule binds the data-source interfaces to their
 * implementations, and the repository combines those sources with AndropovMapper. The
 * link-extraction and upload use cases each receive the injected CoroutineDispatcher along with
 * that repository. File-size validation depends only on the flavor configuration, not on the
 * repository. Nothing is scoped, so each use case gets a fresh repository.
 */
package ru.galnelio.osnova.di.features

import ru.galnelio.osnova.datasource.attach.AndropovRemoteDataSourceImpl
import ru.galnelio.osnova.datasource.attach.AndropovLocalDataSourceImpl
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.data_andropov.AndropovRepositoryImpl
import ru.galnelio.domain_andropov.AndropovRepository
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.osnova.datasource.attach.AndropovLocalDataSource
import ru.galnelio.osnova.datasource.attach.AndropovRemoteDataSource

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module(includes = [AttachFeatureModule.BindsModule::class])
object AttachFeatureModule {

    @Provides
    fun provideAndropovRepository(
        andropovRemoteDataSource: AndropovRemoteDataSource,
        andropovLocalDataSource: AndropovLocalDataSource,
        andropovMapper: AndropovMapper
    ): AndropovRepository {
        return AndropovRepositoryImpl(
            andropovRemoteDataSource,
            andropovLocalDataSource,
            andropovMapper
        )
    }

    /**
     * The CoroutineDispatcher is unqualified, so the graph must hold exactly one unqualified
     * dispatcher binding. ExtractLinkUseCase and UploadFileUseCase both receive it.
     */
    @Provides
    fun provideExtractLinkUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        andropovRepository: AndropovRepository
    ): ExtractLinkUseCase {
        return ExtractLinkUseCase(coroutineDispatcher, andropovRepository)
    }

    @Provides
    fun provideUploadFileUseCase(
        coroutineDispatcher: CoroutineDispatcher,
        andropovRepository: AndropovRepository
    ): UploadFileUseCase {
        return UploadFileUseCase(coroutineDispatcher, andropovRepository)
    }

    @Provides
    fun provideValidateFileSizeUseCase(
        flavorConfiguration: FlavorConfiguration
    ): ValidateFileSizeUseCase {
        return ValidateFileSizeUseCase(flavorConfiguration)
    }

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @Module
    interface BindsModule {
        @dagger.Binds
        fun bindAndropovLocalDataSource(impl: AndropovLocalDataSourceImpl): AndropovLocalDataSource

        @dagger.Binds
        fun bindAndropovRemoteDataSource(impl: AndropovRemoteDataSourceImpl): AndropovRemoteDataSource
    }
}
