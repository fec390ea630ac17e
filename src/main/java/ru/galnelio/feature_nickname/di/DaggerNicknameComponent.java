/*
 * Assembles the nickname editor's dependency graph from a NicknameModule and injects it into
 * NicknameEditorFragment. The builder insists on a module, and the component keeps it. During
 * construction, five module getters become providers that feed one
 * NicknameEditorViewModel_Factory, which is exposed through a NicknameEditorViewModel.Factory
 * provider. Injection then sets three fragment members. System bar settings and the screen-time
 * delegate come straight from the module. The screen starter is built from the module and the
 * view-model factory. Each inject call asks the module again, since nothing here caches the
 * results.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase;
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase;
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment_MembersInjector;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel_Factory;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorViewModel_Factory_Impl;

public final class DaggerNicknameComponent {
  private DaggerNicknameComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NicknameModule module;

    private Builder() {
    }

    public Builder setModule(NicknameModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public NicknameComponent build() {
      Preconditions.checkBuilderRequirement(module, NicknameModule.class);
      return new NicknameComponentImpl(module);
    }
  }

  private static final class NicknameComponentImpl implements NicknameComponent {
    /**
     * Kept because injection calls the module's static provide methods directly, not only through
     * the providers made in initialize.
     */
    private final NicknameModule nicknameModule;

    private final NicknameComponentImpl self = this;

    NicknameComponentImpl(NicknameModule nicknameModuleParam) {
      this.nicknameModule = nicknameModuleParam;


      initialize(nicknameModuleParam);
    }

    /**
     * Runs once from the constructor. The five module providers must be assigned before
     * editorViewModelFactory reads them, and that factory must exist before the provider that
     * wraps it.
     */
    private void initialize(final NicknameModule nicknameModuleParam) {
      this.navigationEventBusProvider = NicknameModule_ProvideNavigationEventBusFactory.create(nicknameModuleParam);
      this.checkNicknameAvailabilityUseCaseProvider = NicknameModule_ProvideCheckNicknameAvailabilityUseCaseFactory.create(nicknameModuleParam);
      this.myAccountProvider = NicknameModule_ProvideMyAccountFactory.create(nicknameModuleParam);
      this.updateNicknameUseCaseProvider = NicknameModule_ProvideUpdateNicknameUseCaseFactory.create(nicknameModuleParam);
      this.getMyAccountNicknameFlowUseCaseProvider = NicknameModule_ProvideGetMyAccountNicknameFlowUseCaseFactory.create(nicknameModuleParam);
      this.editorViewModelFactory = NicknameEditorViewModel_Factory.create(navigationEventBusProvider, checkNicknameAvailabilityUseCaseProvider, myAccountProvider, updateNicknameUseCaseProvider, getMyAccountNicknameFlowUseCaseProvider);
      this.editorViewModelFactoryProvider = NicknameEditorViewModel_Factory_Impl.create(editorViewModelFactory);
    }

    @Override
    public void inject(NicknameEditorFragment fragment) {
      injectNicknameEditorFragment(fragment);
    }

    /**
     * Sets the three members in a fixed sequence and returns the same fragment. Every value is
     * fetched at call time, so a second injection gets new objects whenever the module's getters
     * return new ones.
     */
    private NicknameEditorFragment injectNicknameEditorFragment(NicknameEditorFragment instance) {
      NicknameEditorFragment_MembersInjector.injectSystemBarSettings(instance, NicknameModule_ProvideSystemBarSettingsFactory.provideSystemBarSettings(nicknameModule));
      NicknameEditorFragment_MembersInjector.injectScreenStarter(instance, provideEditorScreenStarter());
      NicknameEditorFragment_MembersInjector.injectScreenTimeSpentDelegate(instance, NicknameModule_ProvideScreenTimeSpentDelegateFactory.provideScreenTimeSpentDelegate(nicknameModule));
      return instance;
    }

    /**
     * Builds the screen starter by passing the factory taken from editorViewModelFactoryProvider
     * to the module, so initialize must have run first.
     */
    NicknameEditorScreenStarter provideEditorScreenStarter() {
      return NicknameModule_ProvideEditorScreenStarterFactory.provideEditorScreenStarter(nicknameModule, editorViewModelFactoryProvider.get());
    }

    Provider<NavigationEventBus> navigationEventBusProvider;

    Provider<CheckNicknameAvailabilityUseCase> checkNicknameAvailabilityUseCaseProvider;

    Provider<MyAccount> myAccountProvider;

    Provider<UpdateMyAccountNicknameUseCase> updateNicknameUseCaseProvider;

    Provider<GetMyAccountNicknameFlowUseCase> getMyAccountNicknameFlowUseCaseProvider;

    NicknameEditorViewModel_Factory editorViewModelFactory;

    Provider<NicknameEditorViewModel.Factory> editorViewModelFactoryProvider;
  }
}
