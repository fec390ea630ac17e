/*
 * Resolves the LinkClickResolver binding from an Android Context. get() pulls the context from its
 * provider on each call and hands it to the static method, which calls the module's companion
 * object.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;

public final class TextParserModule_ProvideLinkClickResolverFactory implements Factory<LinkClickResolver> {
  private final Provider<Context> contextProvider;

  public TextParserModule_ProvideLinkClickResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkClickResolver get() {
    // The context is looked up again on every get(); whether the same instance comes back depends
    // on how the provider is bound.
    return provideLinkClickResolver(contextProvider.get());
  }
  public static LinkClickResolver provideLinkClickResolver(Context context) {
    return Preconditions.checkNotNullFromProvides(TextParserModule.Companion.provideLinkClickResolver(context));
  }
}
