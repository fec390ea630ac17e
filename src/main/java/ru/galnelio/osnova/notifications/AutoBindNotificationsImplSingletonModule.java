/*
 * Hilt module in the singleton component that supplies NotificationsImpl wherever a Notifications
 * dependency is injected.
 */
package ru.galnelio.osnova.notifications;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindNotificationsImplSingletonModule {
    private AutoBindNotificationsImplSingletonModule() { }

    @Binds
    public abstract Notifications bindNotifications(NotificationsImpl notificationsImpl);
}
