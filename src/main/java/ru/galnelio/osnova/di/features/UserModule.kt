/*
 * Binds the user data layer to its implementations and provides the nickname and mention use
 * cases, all in the singleton component. The outer interface holds the @Binds methods, which
 * Dagger requires to be abstract. The nested ProvidesModule object holds the @Provides methods,
 * which need a body, and the includes entry pulls it in together with the interface. Each use case
 * receives the UserRepository bound here, so at runtime it works with UserRepositoryImpl.
 */
package ru.galnelio.osnova.di.features

import ru.galnelio.osnova.datasource.user.UserRemoteDataSourceImpl
import ru.galnelio.osnova.datasource.user.UserRemoteDataSource
import ru.galnelio.osnova.datasource.user.UserLocalDataSourceImpl
import ru.galnelio.osnova.datasource.user.UserLocalDataSource
import ru.galnelio.data_user.UserRepositoryImpl
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.domain_user.UserRepository
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase
import ru.galnelio.domain_user.usecase.SearchMentionsUseCase
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module(includes = [UserModule.ProvidesModule::class])
interface UserModule {
    /**
     * Dagger resolves UserRepositoryImpl from its own binding and hands it out wherever
     * UserRepository is requested.
     */
    @dagger.Binds
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    @dagger.Binds
    fun bindUserLocalDataSource(impl: UserLocalDataSourceImpl): UserLocalDataSource

    @dagger.Binds
    fun bindUserRemoteDataSource(impl: UserRemoteDataSourceImpl): UserRemoteDataSource

    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    @Module
    object ProvidesModule {
        @Provides
        fun provideCheckNicknameAvailabilityUseCase(
            coroutineDispatcher: CoroutineDispatcher,
            userRepository: UserRepository
        ): CheckNicknameAvailabilityUseCase {
            // Arguments are passed dispatcher first, then repository, matching the use case's
            // constructor. The provider is unscoped, so each injection builds a new instance.
            return CheckNicknameAvailabilityUseCase(coroutineDispatcher, userRepository)
        }

        @Provides
        fun provideGetMyAccountNicknameFlowUseCase(
            coroutineDispatcher: CoroutineDispatcher,
            userRepository: UserRepository,
            myAccount: MyAccount
        ): GetMyAccountNicknameFlowUseCase {
            // MyAccount must be bound somewhere in the singleton graph, since these providers
            // request it.
            return GetMyAccountNicknameFlowUseCase(coroutineDispatcher, userRepository, myAccount)
        }

        @Provides
        fun provideSearchMentionsUseCase(
            coroutineDispatcher: CoroutineDispatcher,
            userRepository: UserRepository,
            myAccount: MyAccount
        ): SearchMentionsUseCase {
            return SearchMentionsUseCase(coroutineDispatcher, userRepository)
        }

        @Provides
        fun provideUpdateMyAccountNicknameUseCase(
            coroutineDispatcher: CoroutineDispatcher,
            userRepository: UserRepository,
            myAccount: MyAccount
        ): UpdateMyAccountNicknameUseCase {
            return UpdateMyAccountNicknameUseCase(coroutineDispatcher, userRepository, myAccount)
        }
    }
}
