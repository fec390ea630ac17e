/*
 * Assembles the achievements object graph from one AchievementsModule and uses it to fill an
 * AchievementsFragment. The Builder collects the module, and build creates
 * AchievementsComponentImpl, whose constructor runs initialize to wire module-backed providers
 * into view-model factory wrappers in dependency order. inject then sets the fragment's system bar
 * settings and three screen starters. Each starter is made by the module from a view-model
 * factory, and both the starters and the settings are requested again on every injection.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.domain_achievements.usecase.GetAchievementUseCase;
import ru.galnelio.domain_achievements.usecase.GetAchievementViewDataStringUseCase;
import ru.galnelio.domain_achievements.usecase.GetAchievementsCountUseCase;
import ru.galnelio.domain_achievements.usecase.GetUserAchievementCaptionUseCase;
import ru.galnelio.domain_achievements.usecase.InvalidateAchievementUseCase;
import ru.galnelio.domain_achievements.usecase.ObserveAchievementItemsUseCase;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegateImpl;
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegateImpl_Factory;
import ru.galnelio.feature_achievements.mvvm.AchievementsFragment;
import ru.galnelio.feature_achievements.mvvm.AchievementsFragment_MembersInjector;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel_Factory;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel_Factory_Impl;
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel;
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel_Factory;
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel_Factory_Impl;
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel;
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel_Factory;
import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel_Factory_Impl;

public final class DaggerAchievementsComponent {
  private DaggerAchievementsComponent() {
  }

  /**
   * Creates a Builder, which must receive a module through setModule before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AchievementsModule module;

    private Builder() {
    }

    /**
     * Stores the module after passing it through Preconditions.b and returns the builder so calls
     * can chain. If called twice, the later module is kept.
     */
    public Builder setModule(AchievementsModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public AchievementsComponent build() {
      // Rejects a builder whose module was never set. Otherwise initialize would capture a null
      // module in every module-backed provider.
      Preconditions.checkBuilderRequirement(module, AchievementsModule.class);
      return new AchievementsComponentImpl(module);
    }
  }

  /**
   * Holds the wiring for one module. All providers are created once, in the constructor, and
   * reused for the component's life. The module is also kept for the direct module calls made
   * during injection.
   */
  private static final class AchievementsComponentImpl implements AchievementsComponent {
    private final AchievementsModule module;

    private final AchievementsComponentImpl component = this;

    AchievementsComponentImpl(AchievementsModule module) {
      this.module=module;

      // Must run inside the constructor, because inject and the three starter methods read the
      // fields it assigns, and those fields stay null until it has run.
      initialize(module);
    }

    Provider<InvalidateAchievementUseCase> invalidateAchievementUseCaseProvider;

    Provider<ObserveAchievementItemsUseCase> observeAchievementItemsUseCaseProvider;

    Provider<MyAccount> myAccountProvider;

    Provider<GetAchievementsCountUseCase> getAchievementsCountUseCaseProvider;

    AchievementListViewModel_Factory achievementListViewModelFactory;

    Provider<AchievementListViewModel.Factory> achievementListViewModelFactoryProvider;

    Provider<FlavorConfiguration> flavorConfigurationProvider;

    Provider<GetUserAchievementCaptionUseCase> getUserAchievementCaptionUseCaseProvider;

    Provider<GetAchievementUseCase> getAchievementUseCaseProvider;

    Provider<GetAchievementViewDataStringUseCase> getAchievementViewDataStringUseCaseProvider;

    Provider<AchievementModelDelegateImpl> achievementModelDelegateImplProvider;

    AchievementViewerViewModel_Factory achievementViewerViewModelFactory;

    Provider<AchievementViewerViewModel.Factory> achievementViewerViewModelFactoryProvider;

    NewAchievementViewModel_Factory newAchievementViewModelFactory;

    Provider<NewAchievementViewModel.Factory> newAchievementViewModelFactoryProvider;

    /**
     * Order matters here. Each factory captures the provider references it receives at that
     * moment, so a provider must be assigned before it appears as an argument. For example,
     * myAccountProvider is set before both the list and viewer factories use it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsModule module) {
      this.invalidateAchievementUseCaseProvider = AchievementsModule_ProvideInvalidateAchievementUseCaseFactory.createFactory(module);
      this.observeAchievementItemsUseCaseProvider = AchievementsModule_ProvideObserveAchievementItemsUseCaseFactory.createFactory(module);
      this.myAccountProvider = AchievementsModule_ProvideMyAccountFactory.createFactory(module);
      this.getAchievementsCountUseCaseProvider = AchievementsModule_ProvideGetAchievementsCountUseCaseFactory.createFactory(module);
      // The list view model is built from four providers: the invalidate, observe-items, account
      // and count use cases.
      this.achievementListViewModelFactory = AchievementListViewModel_Factory.create(invalidateAchievementUseCaseProvider, observeAchievementItemsUseCaseProvider, myAccountProvider, getAchievementsCountUseCaseProvider);
      this.achievementListViewModelFactoryProvider = AchievementListViewModel_Factory_Impl.createFactoryProvider(achievementListViewModelFactory);
      this.flavorConfigurationProvider = AchievementsModule_ProvideFlavorConfigurationFactory.createFactory(module);
      this.getUserAchievementCaptionUseCaseProvider = AchievementsModule_ProvideGetUserAchievementCaptionUseCaseFactory.createFactory(module);
      this.getAchievementUseCaseProvider = AchievementsModule_ProvideGetAchievementUseCaseFactory.createFactory(module);
      this.getAchievementViewDataStringUseCaseProvider = AchievementsModule_ProvideGetAchievementViewDataStringUseCaseFactory.createFactory(module);
      // The viewer and new-achievement factories share one delegate provider.
      // AchievementModelDelegateImpl_Factory.get builds a new delegate per call, so sharing the
      // provider does not mean sharing a delegate.
      this.achievementModelDelegateImplProvider = AchievementModelDelegateImpl_Factory.createFactory(flavorConfigurationProvider, getUserAchievementCaptionUseCaseProvider, getAchievementUseCaseProvider, getAchievementViewDataStringUseCaseProvider);
      // Reuses flavorConfigurationProvider, which also feeds the delegate, and myAccountProvider
      // from the list branch.
      this.achievementViewerViewModelFactory = AchievementViewerViewModel_Factory.create(flavorConfigurationProvider, achievementModelDelegateImplProvider, myAccountProvider);
      this.achievementViewerViewModelFactoryProvider = AchievementViewerViewModel_Factory_Impl.createFactoryProvider(achievementViewerViewModelFactory);
      // The new-achievement view model depends only on the delegate provider.
      this.newAchievementViewModelFactory = NewAchievementViewModel_Factory.create(achievementModelDelegateImplProvider);
      this.newAchievementViewModelFactoryProvider = NewAchievementViewModel_Factory_Impl.createFactoryProvider(newAchievementViewModelFactory);
    }

    @Override
    public void inject(AchievementsFragment fragment) {
      injectAchievementsFragment(fragment);
    }

    /**
     * Sets four members on the fragment and returns the same instance. Each call asks the module
     * again for system bar settings and builds three new screen starters.
     */
    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      // No stored provider is used here: the static helper calls the module directly on every
      // injection.
      AchievementsFragment_MembersInjector.injectSystemBarSettings(instance, AchievementsModule_ProvideSystemBarSettingsFactory.provideSystemBarSettings(module));
      AchievementsFragment_MembersInjector.injectAchievementListScreenStarter(instance, achievementListScreenStarter());
      AchievementsFragment_MembersInjector.injectAchievementViewerScreenStarter(instance, achievementViewerScreenStarter());
      AchievementsFragment_MembersInjector.injectNewAchievementScreenStarter(instance, newAchievementScreenStarter());
      return instance;
    }

    /**
     * Resolves the list view-model factory wrapper at call time and lets the module build the
     * starter from it.
     */
    AchievementListScreenStarter achievementListScreenStarter() {
      return AchievementsModule_ProvideAchievementListScreenStarterFactory.provideAchievementListScreenStarter(module, achievementListViewModelFactoryProvider.get());
    }

    /**
     * Same pattern for the viewer screen, whose view-model factory depends on configuration, the
     * delegate and the account.
     */
    AchievementViewerScreenStarter achievementViewerScreenStarter() {
      return AchievementsModule_ProvideAchievementViewerScreenStarterFactory.provideAchievementViewerScreenStarter(module, achievementViewerViewModelFactoryProvider.get());
    }

    /**
     * Same pattern for the new-achievement screen, whose view-model factory needs only the
     * delegate provider.
     */
    NewAchievementScreenStarter newAchievementScreenStarter() {
      return AchievementsModule_ProvideNewAchievementScreenStarterFactory.provideNewAchievementScreenStarter(module, newAchievementViewModelFactoryProvider.get());
    }
  }
}
