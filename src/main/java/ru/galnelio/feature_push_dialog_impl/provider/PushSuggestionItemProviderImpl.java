/*
 * Maps a push suggestion type to the title string resource and picture the dialog shows, returning
 * both in a new PushSuggestionItem. It holds no state, so it gives the same answer for a type on
 * every call.
 */
package ru.galnelio.feature_push_dialog_impl.provider;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.PushSuggestionItem;
import ru.galnelio.feature_push_dialog.PushSuggestionType;
import ru.galnelio.feature_push_dialog.provider.PushSuggestionItemProvider;
import ru.galnelio.osnova.R;

public final class PushSuggestionItemProviderImpl implements PushSuggestionItemProvider {
  @Inject
  public PushSuggestionItemProviderImpl() {
  }

  /**
   * Every type shares the picture; the title names what the user will be told about.
   */
  @Override
  public PushSuggestionItem getPushSelectionData(PushSuggestionType type) {
    // Holds a string resource id, not text; the caller resolves it.
    int title;
    // A null type throws NullPointerException here, as any Java switch on an enum does.
    switch (type) {
      case COMMENT:
        title = R.string.push_suggestion_title_comment;
        break;
      case LIKE:
        title = R.string.push_suggestion_title_like;
        break;
      case FAVORITE:
        title = R.string.push_suggestion_title_favorite;
        break;
      case SUBSCRIPTION:
        title = R.string.push_suggestion_title_subscription;
        break;
      // Every type not named above, NEW_POST among them, gets the new-post title instead of
      // failing; e.g. LIKE gets push_suggestion_title_like, but any unlisted constant lands here.
      default:
        title = R.string.push_suggestion_title_new_post;
        break;
    }
    // The drawable is the same for every type; only the title varies.
    return new PushSuggestionItem(title, R.drawable.push_suggestion_image);
  }
}
