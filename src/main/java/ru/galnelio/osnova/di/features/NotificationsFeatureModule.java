/*
 * One interface module binds the notifications repository and remote data source straight to their
 * implementations, without the nested-module split used elsewhere.
 */
package ru.galnelio.osnova.di.features;

import ru.galnelio.domain_notifications.NotificationsRepository;
import ru.galnelio.data_notifications.datasource.NotificationsRemoteDataSourceImpl;
import ru.galnelio.data_notifications.datasource.NotificationsRemoteDataSource;
import ru.galnelio.data_notifications.NotificationsRepositoryImpl;
import dagger.Binds;
import dagger.Module;

/**
 * The notifications data layer: repository and remote data source.
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@Module
public interface NotificationsFeatureModule {
    /**
     * Callers injecting NotificationsRepository receive NotificationsRepositoryImpl; no scope is
     * added here.
     */
    @Binds
    NotificationsRepository bindNotificationsRepository(NotificationsRepositoryImpl impl);

    @Binds
    NotificationsRemoteDataSource bindNotificationsRemoteDataSource(NotificationsRemoteDataSourceImpl impl);
}
