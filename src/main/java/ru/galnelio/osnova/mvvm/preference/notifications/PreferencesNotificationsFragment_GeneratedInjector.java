/*
 * Called by the fragment base class on first attach to inject it.
 */
package ru.galnelio.osnova.mvvm.preference.notifications;

public interface PreferencesNotificationsFragment_GeneratedInjector {
    void injectNotificationsFragment(PreferencesNotificationsFragment notificationsFragment);
}
