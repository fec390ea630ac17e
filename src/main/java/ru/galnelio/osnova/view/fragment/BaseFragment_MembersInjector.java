package ru.galnelio.osnova.view.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.modules.auth.Auth;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Writes the field directly, so auth cannot be private in BaseFragment. A null argument is
   * stored unchecked.
   */
  public static void injectAuth(BaseFragment instance, Auth auth) {
    instance.auth = auth;
  }
}
