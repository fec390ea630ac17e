package ru.galnelio.feature_push_dialog_impl.analytic;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.provider.CloseAnalyticEventProvider;

public final class CloseAnalyticEventProviderImpl implements CloseAnalyticEventProvider {
  @Inject
  public CloseAnalyticEventProviderImpl() {
  }
}
