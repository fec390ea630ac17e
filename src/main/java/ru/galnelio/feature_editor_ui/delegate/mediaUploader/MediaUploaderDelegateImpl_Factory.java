/*
 * Builds MediaUploaderDelegateImpl objects for a Dagger graph from seven dependency providers.
 * create only stores the providers and resolves none of them. Each get call then resolves all
 * seven in a fixed order and passes the results to newInstance, which calls the constructor. Apart
 * from the provider references, which are set once, the factory keeps no state, so a single
 * factory can serve repeated get calls.
 */
package ru.galnelio.feature_editor_ui.delegate.mediaUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.core_utils.contentResolver.FileContentResolver;
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase;
import ru.galnelio.feature_editor_ui.provider.ApplyContentToMediaBlockProvider;
import ru.galnelio.feature_editor_ui.provider.ApplyErrorToMediaBlockProvider;
import ru.galnelio.feature_editor_ui.provider.MediaBlockProvider;
import ru.galnelio.feature_editor_ui.provider.MediaItemProvider;

/**
 * Because it implements Factory, the graph can use this class anywhere a provider of
 * MediaUploaderDelegateImpl is needed.
 */
public final class MediaUploaderDelegateImpl_Factory implements Factory<MediaUploaderDelegateImpl> {
  /**
   * Providers are stored rather than resolved values, so each dependency is looked up again on
   * every get call. Whether that lookup gives a fresh or a shared object depends on the provider
   * itself.
   */
  private final Provider<UploadFileUseCase> uploadFileUseCase;

  private final Provider<ValidateFileSizeUseCase> validateFileSizeUseCase;

  private final Provider<ApplyContentToMediaBlockProvider> applyContentToMediaBlockProvider;

  private final Provider<ApplyErrorToMediaBlockProvider> applyErrorToMediaBlockProvider;

  private final Provider<MediaItemProvider> mediaItemProvider;

  private final Provider<MediaBlockProvider> mediaBlockProvider;

  private final Provider<FileContentResolver> fileContentResolver;

  /**
   * The constructor is private, so instances can only be made through create.
   */
  private MediaUploaderDelegateImpl_Factory(Provider<UploadFileUseCase> uploadFileUseCase,
      Provider<ValidateFileSizeUseCase> validateFileSizeUseCase,
      Provider<ApplyContentToMediaBlockProvider> applyContentToMediaBlockProvider,
      Provider<ApplyErrorToMediaBlockProvider> applyErrorToMediaBlockProvider,
      Provider<MediaItemProvider> mediaItemProvider,
      Provider<MediaBlockProvider> mediaBlockProvider,
      Provider<FileContentResolver> fileContentResolver) {
    this.uploadFileUseCase = uploadFileUseCase;
    this.validateFileSizeUseCase = validateFileSizeUseCase;
    this.applyContentToMediaBlockProvider = applyContentToMediaBlockProvider;
    this.applyErrorToMediaBlockProvider = applyErrorToMediaBlockProvider;
    this.mediaItemProvider = mediaItemProvider;
    this.mediaBlockProvider = mediaBlockProvider;
    this.fileContentResolver = fileContentResolver;
  }

  @Override
  public MediaUploaderDelegateImpl get() {
    // Arguments are evaluated left to right, so uploadFileUseCase is resolved first and
    // fileContentResolver last. If any provider throws, no delegate is built and the error reaches
    // the caller of get.
    return newInstance(uploadFileUseCase.get(), validateFileSizeUseCase.get(), applyContentToMediaBlockProvider.get(), applyErrorToMediaBlockProvider.get(), mediaItemProvider.get(), mediaBlockProvider.get(), fileContentResolver.get());
  }

  /**
   * No provider is called and nothing is checked here, so a faulty binding only shows up when get
   * is called.
   */
  public static MediaUploaderDelegateImpl_Factory create(
      Provider<UploadFileUseCase> uploadFileUseCase,
      Provider<ValidateFileSizeUseCase> validateFileSizeUseCase,
      Provider<ApplyContentToMediaBlockProvider> applyContentToMediaBlockProvider,
      Provider<ApplyErrorToMediaBlockProvider> applyErrorToMediaBlockProvider,
      Provider<MediaItemProvider> mediaItemProvider,
      Provider<MediaBlockProvider> mediaBlockProvider,
      Provider<FileContentResolver> fileContentResolver) {
    return new MediaUploaderDelegateImpl_Factory(uploadFileUseCase, validateFileSizeUseCase, applyContentToMediaBlockProvider, applyErrorToMediaBlockProvider, mediaItemProvider, mediaBlockProvider, fileContentResolver);
  }

  /**
   * Lets callers build the delegate from dependencies they already have, without going through the
   * providers.
   */
  public static MediaUploaderDelegateImpl newInstance(UploadFileUseCase uploadFileUseCase,
      ValidateFileSizeUseCase validateFileSizeUseCase,
      ApplyContentToMediaBlockProvider applyContentToMediaBlockProvider,
      ApplyErrorToMediaBlockProvider applyErrorToMediaBlockProvider,
      MediaItemProvider mediaItemProvider, MediaBlockProvider mediaBlockProvider,
      FileContentResolver fileContentResolver) {
    // The argument order must match the constructor's parameter order. All seven types are
    // different, so swapping two arguments would fail to compile rather than pass the wrong
    // object.
    return new MediaUploaderDelegateImpl(uploadFileUseCase, validateFileSizeUseCase, applyContentToMediaBlockProvider, applyErrorToMediaBlockProvider, mediaItemProvider, mediaBlockProvider, fileContentResolver);
  }
}
