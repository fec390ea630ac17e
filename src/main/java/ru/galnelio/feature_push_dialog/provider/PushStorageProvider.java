package ru.galnelio.feature_push_dialog.provider;

/**
 * When a push suggestion was last shown, in epoch milliseconds.
 */
public interface PushStorageProvider {
    long getLastEnablingPushSuggestionTime();

    void setLastEnablingPushSuggestionTime(long time);
}
