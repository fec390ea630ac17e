package ru.galnelio.osnova.mvvm.preference.specialAbilities;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_beta.BetaApi;

/**
 * Each method sets one field independently; both fields must stay non-private, and values are
 * stored without null checks.
 */
public final class PreferencesSpecialAbilitiesFragment_MembersInjector implements MembersInjector<PreferencesSpecialAbilitiesFragment> {
  public static void injectBetaApi(PreferencesSpecialAbilitiesFragment instance, BetaApi betaApi) {
    instance.betaApi = betaApi;
  }

  public static void injectSystemBarSettings(PreferencesSpecialAbilitiesFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
