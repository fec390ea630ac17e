/*
 * Wires the statistics screen's dependencies from a StatisticsModule that is supplied through the
 * builder. build() hands the module to StatisticsComponentImpl, whose constructor links the
 * use-case provider, the view-model factory and the factory provider once. inject(fragment) then
 * fills the fragment's system bar settings, editor screen starter and time-spent delegate, and
 * builds a new editor screen starter from the module on every call. The module must be set before
 * build(), and initialize must finish before any injection, because injection reads the fields it
 * fills.
 */
package ru.galnelio.feature_statistics.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.domain_statistics.usecase.GetBlogStatisticsUseCase;
import ru.galnelio.feature_statistics.mvvm.StatisticsFragment;
import ru.galnelio.feature_statistics.mvvm.StatisticsFragment_MembersInjector;
import ru.galnelio.feature_statistics.mvvm.StatisticsViewModel;
import ru.galnelio.feature_statistics.mvvm.StatisticsViewModel_Factory;
import ru.galnelio.feature_statistics.mvvm.StatisticsViewModel_Factory_Impl;
import ru.galnelio.feature_statistics.provider.StatisticsStateProvider_Factory;

public final class DaggerStatisticsComponent {
  private DaggerStatisticsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private StatisticsModule module;

    private Builder() {
    }

    public Builder setModule(StatisticsModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public StatisticsComponent build() {
      // Fails the build when setModule was never called, so the component never holds a missing
      // module.
      Preconditions.checkBuilderRequirement(module, StatisticsModule.class);
      return new StatisticsComponentImpl(module);
    }
  }

  private static final class StatisticsComponentImpl implements StatisticsComponent {
    private final StatisticsModule module;

    private final StatisticsComponentImpl component = this;

    Provider<GetBlogStatisticsUseCase> blogStatisticsUseCaseProvider;

    StatisticsViewModel_Factory viewModelFactory;

    Provider<StatisticsViewModel.Factory> viewModelFactoryProvider;

    StatisticsComponentImpl(StatisticsModule module) {
      this.module = module;
      initialize(module);
    }

    /**
     * Order matters: each assignment reads the field set by the line before it, so moving one up
     * would hand a null provider to the next factory.
     */
    private void initialize(final StatisticsModule module) {
      this.blogStatisticsUseCaseProvider = StatisticsModule_ProvideGetBlogStatisticsUseCaseFactory.create(module);
      this.viewModelFactory = StatisticsViewModel_Factory.create(blogStatisticsUseCaseProvider, StatisticsStateProvider_Factory.create());
      this.viewModelFactoryProvider = StatisticsViewModel_Factory_Impl.create(viewModelFactory);
    }

    private StatisticsFragment injectFragment(StatisticsFragment instance) {
      StatisticsFragment_MembersInjector.injectSystemBarSettings(instance, StatisticsModule_ProvideSystemBarSettingsFactory.provideSystemBarSettings(module));
      StatisticsFragment_MembersInjector.injectEditorScreenStarter(instance, editorScreenStarter());
      StatisticsFragment_MembersInjector.injectScreenTimeSpentDelegate(instance, StatisticsModule_ProvideScreenTimeSpentDelegateFactory.provideScreenTimeSpentDelegate(module));
      return instance;
    }

    @Override
    public void inject(StatisticsFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Called once per injection, so each fragment gets its own starter, built by the module from
     * the current view-model factory.
     */
    StatisticsEditorScreenStarter editorScreenStarter() {
      return StatisticsModule_ProvideEditorScreenStarterFactory.provideEditorScreenStarter(module, viewModelFactoryProvider.get());
    }
  }
}
