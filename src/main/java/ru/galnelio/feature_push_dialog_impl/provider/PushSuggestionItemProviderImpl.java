package ru.galnelio.feature_push_dialog_impl.provider;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.provider.PushSuggestionItemProvider;

public final class PushSuggestionItemProviderImpl implements PushSuggestionItemProvider {
  @Inject
  public PushSuggestionItemProviderImpl() {
  }
}
