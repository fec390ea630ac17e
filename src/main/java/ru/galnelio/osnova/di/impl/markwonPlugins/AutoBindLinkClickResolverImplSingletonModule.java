/*
 * Binds LinkClickResolver to LinkClickResolverImpl in the singleton component, so text-parsing
 * code asking for it receives that implementation.
 */
package ru.galnelio.osnova.di.impl.markwonPlugins;

import dagger.Binds;

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindLinkClickResolverImplSingletonModule {
  private AutoBindLinkClickResolverImplSingletonModule() {
  }

  @Binds
  public abstract LinkClickResolver binds(LinkClickResolverImpl implementation);
}
