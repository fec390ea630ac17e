/*
 * Supplies the AchievementsComponent that an AchievementsFeatureModule assembles from system bar
 * settings, a flavor configuration, six achievement use cases and the account object. The factory
 * holds the module plus one provider per input. get() asks every provider for a value, in the
 * order of the static method's parameters, then passes them all to provideAchievementComponent,
 * which forwards them unchanged to the module.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.domain_achievements.usecase.GetAchievementUseCase;
import ru.galnelio.domain_achievements.usecase.GetAchievementViewDataStringUseCase;
import ru.galnelio.domain_achievements.usecase.GetAchievementsCountUseCase;
import ru.galnelio.domain_achievements.usecase.GetUserAchievementCaptionUseCase;
import ru.galnelio.domain_achievements.usecase.InvalidateAchievementUseCase;
import ru.galnelio.domain_achievements.usecase.ObserveAchievementItemsUseCase;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.feature_achievements.di.AchievementsComponent;

public final class AchievementsFeatureModule_ProvideAchievementComponentFactory implements Factory<AchievementsComponent> {
  /**
   * Set once in the constructor and reused by every get(); only the provider values are fetched
   * again on each call.
   */
  private final AchievementsFeatureModule module;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  /**
   * This and the next five fields hold the six use-case inputs; they sit between the flavor
   * configuration and the account in every argument list.
   */
  private final Provider<GetUserAchievementCaptionUseCase> getUserAchievementCaptionUseCaseProvider;

  private final Provider<GetAchievementUseCase> getAchievementUseCaseProvider;

  private final Provider<GetAchievementsCountUseCase> getAchievementsCountUseCaseProvider;

  private final Provider<InvalidateAchievementUseCase> invalidateAchievementUseCaseProvider;

  private final Provider<ObserveAchievementItemsUseCase> observeAchievementItemsUseCaseProvider;

  private final Provider<GetAchievementViewDataStringUseCase> getAchievementViewDataStringUseCaseProvider;

  /**
   * The account is the last input in both get() and the module call, so it is fetched after all
   * six use cases.
   */
  private final Provider<MyAccount> myAccountProvider;

  /**
   * Each provider parameter has its own distinct type, so passing providers in the wrong slots
   * fails to compile rather than wiring the component wrongly.
   */
  public AchievementsFeatureModule_ProvideAchievementComponentFactory(
      AchievementsFeatureModule module, Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<GetUserAchievementCaptionUseCase> getUserAchievementCaptionUseCaseProvider,
      Provider<GetAchievementUseCase> getAchievementUseCaseProvider,
      Provider<GetAchievementsCountUseCase> getAchievementsCountUseCaseProvider,
      Provider<InvalidateAchievementUseCase> invalidateAchievementUseCaseProvider,
      Provider<ObserveAchievementItemsUseCase> observeAchievementItemsUseCaseProvider,
      Provider<GetAchievementViewDataStringUseCase> getAchievementViewDataStringUseCaseProvider,
      Provider<MyAccount> myAccountProvider) {
    this.module = module;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.getUserAchievementCaptionUseCaseProvider = getUserAchievementCaptionUseCaseProvider;
    this.getAchievementUseCaseProvider = getAchievementUseCaseProvider;
    this.getAchievementsCountUseCaseProvider = getAchievementsCountUseCaseProvider;
    this.invalidateAchievementUseCaseProvider = invalidateAchievementUseCaseProvider;
    this.observeAchievementItemsUseCaseProvider = observeAchievementItemsUseCaseProvider;
    this.getAchievementViewDataStringUseCaseProvider = getAchievementViewDataStringUseCaseProvider;
    this.myAccountProvider = myAccountProvider;
  }

  @Override
  public AchievementsComponent get() {
    // Every call asks all nine providers again, so the component reflects their values at this
    // moment and nothing from an earlier call is reused. The values are fetched left to right
    // before the module runs; if any provider throws, the later ones are not asked and no
    // component is built.
    return provideAchievementComponent(module, systemBarSettingsProvider.get(), flavorConfigurationProvider.get(),
        getUserAchievementCaptionUseCaseProvider.get(), getAchievementUseCaseProvider.get(),
        getAchievementsCountUseCaseProvider.get(), invalidateAchievementUseCaseProvider.get(),
        observeAchievementItemsUseCaseProvider.get(), getAchievementViewDataStringUseCaseProvider.get(),
        myAccountProvider.get());
  }

  /**
   * Callers that already hold the nine dependencies can build the component without a factory; the
   * parameters after instance keep the module method's order, from system bar settings through the
   * account.
   */
  public static AchievementsComponent provideAchievementComponent(AchievementsFeatureModule instance,
      SystemBarSettings systemBarSettings, FlavorConfiguration flavorConfiguration,
      GetUserAchievementCaptionUseCase getUserAchievementCaptionUseCase, GetAchievementUseCase getAchievementUseCase,
      GetAchievementsCountUseCase getAchievementsCountUseCase,
      InvalidateAchievementUseCase invalidateAchievementUseCase,
      ObserveAchievementItemsUseCase observeAchievementItemsUseCase,
      GetAchievementViewDataStringUseCase getAchievementViewDataStringUseCase,
      MyAccount myAccount) {
    // The values are forwarded in the order received, with nothing added or dropped.
    return Preconditions.d(instance.provideAchievementComponent(systemBarSettings, flavorConfiguration,
        getUserAchievementCaptionUseCase, getAchievementUseCase, getAchievementsCountUseCase,
        invalidateAchievementUseCase, observeAchievementItemsUseCase, getAchievementViewDataStringUseCase,
        myAccount));
  }
}
