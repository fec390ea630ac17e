/*
 * Supplies the EditorRepository that an EditorFeatureModule assembles from a remote and a local
 * editor data source plus four mappers. get() fetches one value from each of the six providers per
 * call, in parameter order, and passes them with the stored module to provideEditorRepository,
 * which forwards them unchanged to the module.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.data_editor.mapper.EditorPostRequestDtoMapper;
import ru.galnelio.data_editor.mapper.PostEditorModelMapper;
import ru.galnelio.data_editor.mapper.PostHistoryVersionsDtoMapper;
import ru.galnelio.data_editor.mapper.PostRepostDtoMapper;
import ru.galnelio.domain_editor.EditorRepository;
import ru.galnelio.osnova.datasource.editor.EditorLocalDataSource;
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSource;

public final class EditorFeatureModule_ProvideEditorRepositoryFactory implements Factory<EditorRepository> {
  /**
   * Set once in the constructor; every get() calls the same module object.
   */
  private final EditorFeatureModule module;

  /**
   * The remote and local data sources come first in every argument list; the four mapper providers
   * follow in a fixed order.
   */
  private final Provider<EditorRemoteDataSource> remoteDataSourceProvider;

  private final Provider<EditorLocalDataSource> localDataSourceProvider;

  private final Provider<EditorPostRequestDtoMapper> editorPostRequestDtoMapperProvider;

  private final Provider<PostEditorModelMapper> postEditorModelMapperProvider;

  private final Provider<PostRepostDtoMapper> postRepostDtoMapperProvider;

  private final Provider<PostHistoryVersionsDtoMapper> postHistoryVersionsDtoMapperProvider;

  /**
   * Every provider parameter has a distinct type, so a mix-up in argument order is a compile error
   * rather than a wrongly built repository.
   */
  public EditorFeatureModule_ProvideEditorRepositoryFactory(EditorFeatureModule module,
      Provider<EditorRemoteDataSource> remoteDataSourceProvider,
      Provider<EditorLocalDataSource> localDataSourceProvider,
      Provider<EditorPostRequestDtoMapper> editorPostRequestDtoMapperProvider,
      Provider<PostEditorModelMapper> postEditorModelMapperProvider,
      Provider<PostRepostDtoMapper> postRepostDtoMapperProvider,
      Provider<PostHistoryVersionsDtoMapper> postHistoryVersionsDtoMapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.editorPostRequestDtoMapperProvider = editorPostRequestDtoMapperProvider;
    this.postEditorModelMapperProvider = postEditorModelMapperProvider;
    this.postRepostDtoMapperProvider = postRepostDtoMapperProvider;
    this.postHistoryVersionsDtoMapperProvider = postHistoryVersionsDtoMapperProvider;
  }

  @Override
  public EditorRepository get() {
    // Each call fetches all six values again before the module runs; if a provider throws, the
    // later providers are skipped and no repository is built.
    return provideEditorRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(),
        editorPostRequestDtoMapperProvider.get(), postEditorModelMapperProvider.get(),
        postRepostDtoMapperProvider.get(), postHistoryVersionsDtoMapperProvider.get());
  }

  /**
   * Lets a caller that already holds the data sources and mappers build the repository without a
   * factory instance.
   */
  public static EditorRepository provideEditorRepository(EditorFeatureModule instance,
      EditorRemoteDataSource remoteDataSource, EditorLocalDataSource localDataSource,
      EditorPostRequestDtoMapper editorPostRequestDtoMapper, PostEditorModelMapper postEditorModelMapper,
      PostRepostDtoMapper postRepostDtoMapper, PostHistoryVersionsDtoMapper postHistoryVersionsDtoMapper) {
    return Preconditions.d(instance.provideEditorRepository(remoteDataSource, localDataSource,
        editorPostRequestDtoMapper, postEditorModelMapper, postRepostDtoMapper, postHistoryVersionsDtoMapper));
  }
}
