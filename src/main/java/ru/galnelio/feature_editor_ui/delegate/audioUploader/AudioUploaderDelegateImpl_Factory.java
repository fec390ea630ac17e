/*
 * Constructs AudioUploaderDelegateImpl objects for injection from five dependencies: an upload use
 * case, a file-size validator, two audio-block providers and a FileContentResolver. create
 * captures five providers and keeps them in fields. get pulls one instance from each and hands
 * them to newInstance, which calls the constructor in a fixed argument order. Nothing is cached
 * here, so every get yields a new delegate, and any sharing of its dependencies comes from how the
 * providers themselves are scoped.
 */
package ru.galnelio.feature_editor_ui.delegate.audioUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.core_utils.contentResolver.FileContentResolver;
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase;
import ru.galnelio.feature_editor_ui.provider.ApplyContentToAudioBlockProvider;
import ru.galnelio.feature_editor_ui.provider.AudioBlockProvider;

public final class AudioUploaderDelegateImpl_Factory implements Factory<AudioUploaderDelegateImpl> {
  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider;

  /**
   * The field name lacks the usual Provider suffix, but it still holds a Provider of
   * ApplyContentToAudioBlockProvider, so get must be called on it to reach the actual object.
   */
  private final Provider<ApplyContentToAudioBlockProvider> applyContentToAudioBlockProvider;

  /**
   * Likewise a Provider wrapping AudioBlockProvider rather than the block provider itself.
   */
  private final Provider<AudioBlockProvider> audioBlockProvider;

  private final Provider<FileContentResolver> fileContentResolverProvider;

  private AudioUploaderDelegateImpl_Factory(Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider,
      Provider<ApplyContentToAudioBlockProvider> applyContentToAudioBlockProvider,
      Provider<AudioBlockProvider> audioBlockProvider,
      Provider<FileContentResolver> fileContentResolverProvider) {
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.validateFileSizeUseCaseProvider = validateFileSizeUseCaseProvider;
    this.applyContentToAudioBlockProvider = applyContentToAudioBlockProvider;
    this.audioBlockProvider = audioBlockProvider;
    this.fileContentResolverProvider = fileContentResolverProvider;
  }

  @Override
  public AudioUploaderDelegateImpl get() {
    // The argument order follows newInstance's parameter list, which mirrors the constructor.
    // Because all five types differ, a misordering fails at compile time instead of silently
    // swapping dependencies.
    return newInstance(uploadFileUseCaseProvider.get(), validateFileSizeUseCaseProvider.get(), applyContentToAudioBlockProvider.get(), audioBlockProvider.get(), fileContentResolverProvider.get());
  }

  /**
   * The providers are only stored here; none is resolved until get runs, so a failing provider
   * surfaces at get time, not at creation.
   */
  public static AudioUploaderDelegateImpl_Factory create(
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider,
      Provider<ApplyContentToAudioBlockProvider> applyContentToAudioBlockProvider,
      Provider<AudioBlockProvider> audioBlockProvider,
      Provider<FileContentResolver> fileContentResolverProvider) {
    return new AudioUploaderDelegateImpl_Factory(uploadFileUseCaseProvider, validateFileSizeUseCaseProvider, applyContentToAudioBlockProvider, audioBlockProvider, fileContentResolverProvider);
  }

  public static AudioUploaderDelegateImpl newInstance(UploadFileUseCase uploadFileUseCase,
      ValidateFileSizeUseCase validateFileSizeUseCase,
      ApplyContentToAudioBlockProvider applyContentToAudioBlockProvider,
      AudioBlockProvider audioBlockProvider, FileContentResolver fileContentResolver) {
    return new AudioUploaderDelegateImpl(uploadFileUseCase, validateFileSizeUseCase, applyContentToAudioBlockProvider, audioBlockProvider, fileContentResolver);
  }
}
