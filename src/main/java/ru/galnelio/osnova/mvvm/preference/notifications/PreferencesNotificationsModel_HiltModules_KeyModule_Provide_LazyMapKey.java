/*
 * Holds only a compile-time int constant, zero, and nothing else.
 */
package ru.galnelio.osnova.mvvm.preference.notifications;

public final class PreferencesNotificationsModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
}
