/*
 * Hilt module installed in the singleton component. It binds the repository interface to its
 * implementation, so injecting RemoteConfigRepository yields RemoteConfigRepositoryImpl.
 */
package ru.galnelio.data_remote_config.di;

import dagger.Binds;
import dagger.Module;

import ru.galnelio.data_remote_config.RemoteConfigRepositoryImpl;
import ru.galnelio.domain_remote_config.RemoteConfigRepository;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public abstract class RemoteConfigModule {
    @Binds
    public abstract RemoteConfigRepository bindRemoteConfigRepository(RemoteConfigRepositoryImpl repositoryImpl);
}
