package ru.galnelio.feature_push_dialog.provider;

import ru.galnelio.feature_push_dialog.PushSuggestionItem;
import ru.galnelio.feature_push_dialog.PushSuggestionType;

/**
 * The app's own push setting behind a suggestion type: whether it is on, and turning it on.
 */
public interface PushNotificationsSettingsProvider {
    boolean isEnabled(PushSuggestionType type);

    void enable(PushSuggestionType type);
}
