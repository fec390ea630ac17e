package ru.galnelio.feature_push_dialog_impl.analytic;

import javax.inject.Inject;

import ru.galnelio.feature_push_dialog.provider.TurnOnAnalyticEventProvider;

public final class TurnOnAnalyticEventProviderImpl implements TurnOnAnalyticEventProvider {
  @Inject
  public TurnOnAnalyticEventProviderImpl() {
  }
}
