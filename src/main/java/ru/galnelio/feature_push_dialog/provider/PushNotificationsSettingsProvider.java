package ru.galnelio.feature_push_dialog.provider;

/**
 * Declares no members, so any implementing class satisfies it.
 */
public interface PushNotificationsSettingsProvider {
}
