package ru.galnelio.osnova.view.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.notifications.Notifications;

public final class PreferencesNotificationsFragment_MembersInjector implements MembersInjector<PreferencesNotificationsFragment> {

    /**
     * Assigns the field directly without a null check; notifications must stay visible to this
     * package.
     */
    public static void injectNotifications(PreferencesNotificationsFragment instance,
                                           Notifications notifications) {
        instance.notifications = notifications;
    }

}
