/*
 * Writes auth and a FiltersModel.Factory into a FiltersFragment, taking both from providers given
 * to the constructor.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.mvvm.model.FiltersModel;
import ru.galnelio.osnova.view.fragment.BaseFragment_MembersInjector;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<Auth> authProvider;

  private final Provider<FiltersModel.Factory> modelFactoryProvider;

  public FiltersFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<FiltersModel.Factory> modelFactoryProvider) {
    this.authProvider = authProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // Each call fetches new values from both providers; auth goes through the base fragment's
    // injector, then the model factory is set.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(FiltersFragment instance, FiltersModel.Factory modelFactory) {
    // Assigns the field directly with no null check, and can be used without an injector instance.
    instance.modelFactory = modelFactory;
  }
}
