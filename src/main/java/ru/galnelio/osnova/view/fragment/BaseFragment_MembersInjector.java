/*
 * Fills a BaseFragment's auth field from a stored provider. GalleryFragment's injector reuses the
 * static setter here for that inherited field.
 */
package ru.galnelio.osnova.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.osnova.modules.auth.Auth;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Auth> authProvider;

  public BaseFragment_MembersInjector(Provider<Auth> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAuth(instance, authProvider.get());
  }

  /**
   * Static, so injectors of subclasses can set the inherited field without creating an instance of
   * this class.
   */
  public static void injectAuth(BaseFragment instance, Auth auth) {
    instance.auth = auth;
  }
}
