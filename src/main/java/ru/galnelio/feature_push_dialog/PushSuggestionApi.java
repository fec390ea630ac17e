package ru.galnelio.feature_push_dialog;

import androidx.fragment.app.FragmentManager;

/**
 * What PushSuggestionApiImpl implements; a Dagger module binds it to this interface.
 */
public interface PushSuggestionApi {
    void showDialogIfNeeded(FragmentManager fragmentManager, PushSuggestionType suggestionType);
}
