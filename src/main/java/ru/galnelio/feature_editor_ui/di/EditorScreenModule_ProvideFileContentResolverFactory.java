/*
 * Produces a FileContentResolver from the module's fileContentResolver method, which takes an
 * Android Context. The factory stores the module and a Context provider. Each get() reads the
 * Context at that moment and passes both to the static method, which returns the result through
 * Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_utils.contentResolver.FileContentResolver;

public final class EditorScreenModule_ProvideFileContentResolverFactory implements Factory<FileContentResolver> {
  private final EditorScreenModule module;

  private final Provider<Context> contextProvider;

  private EditorScreenModule_ProvideFileContentResolverFactory(EditorScreenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileContentResolver get() {
    // The Context is resolved per call, not at create time, so whatever Context the provider
    // returns at that point is the one used.
    return provideFileContentResolver(module, contextProvider.get());
  }

  public static EditorScreenModule_ProvideFileContentResolverFactory create(EditorScreenModule module,
      Provider<Context> contextProvider) {
    return new EditorScreenModule_ProvideFileContentResolverFactory(module, contextProvider);
  }

  public static FileContentResolver provideFileContentResolver(EditorScreenModule instance,
      Context context) {
    return Preconditions.d(instance.fileContentResolver(context));
  }
}
