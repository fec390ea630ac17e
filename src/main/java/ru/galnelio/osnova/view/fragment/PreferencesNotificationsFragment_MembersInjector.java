/*
 * Dagger members injector for PreferencesNotificationsFragment. injectMembers asks each of its
 * three providers for a value and stores it on the fragment. Preference storage is set through the
 * OsnovaPreferencesFragment injector, analyticsManager is assigned directly, and notifications is
 * set through injectNotifications. Unlike the PreferencesFragment injector, it has no static
 * create factory, so it is built with the constructor.
 */
package ru.galnelio.osnova.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.notifications.Notifications;

public final class PreferencesNotificationsFragment_MembersInjector implements MembersInjector<PreferencesNotificationsFragment> {

    /**
     * Each provider is queried on every injectMembers call, not once at construction.
     */
    private final Provider<PreferenceStorage> preferenceStorageProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<Notifications> notificationsProvider;

    public PreferencesNotificationsFragment_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider,
                                                            Provider<AnalyticsManager> analyticsManagerProvider,
                                                            Provider<Notifications> notificationsProvider) {
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.notificationsProvider = notificationsProvider;
    }

    @Override
    public void injectMembers(PreferencesNotificationsFragment instance) {
        // The inherited fields are set before notifications, the only field
        // PreferencesNotificationsFragment declares itself here.
        OsnovaPreferencesFragment_MembersInjector.injectPreferenceStorage(instance, preferenceStorageProvider.get());
        // The base class's injector copy has no method for analyticsManager, so it is set here.
        instance.analyticsManager = analyticsManagerProvider.get();
        // The provider is asked for its value just before the assignment, once per injectMembers
        // call.
        injectNotifications(instance, notificationsProvider.get());
    }

    public static void injectNotifications(PreferencesNotificationsFragment instance,
                                           Notifications notifications) {
        // Static and public, so no injector instance is needed; it overwrites whatever the field
        // held before.
        instance.notifications = notifications;
    }

}
