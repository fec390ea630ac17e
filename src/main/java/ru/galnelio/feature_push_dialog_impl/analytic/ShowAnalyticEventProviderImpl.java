package ru.galnelio.feature_push_dialog_impl.analytic;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider;

public final class ShowAnalyticEventProviderImpl implements ShowAnalyticEventProvider {
  @Inject
  public ShowAnalyticEventProviderImpl() {
  }
}
