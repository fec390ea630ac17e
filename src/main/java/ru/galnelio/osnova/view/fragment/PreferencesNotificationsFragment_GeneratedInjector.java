package ru.galnelio.osnova.view.fragment;

/**
 * Generated entry point for Hilt.
 */
public interface PreferencesNotificationsFragment_GeneratedInjector {
    /**
     * Injects dependencies into the given {@link PreferencesNotificationsFragment}.
     */
    void injectPreferencesNotificationsFragment(
            PreferencesNotificationsFragment preferencesNotificationsFragment);
}
