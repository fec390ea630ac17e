/*
 * Assembles EditPersonViewModel from ten injected dependencies: an Android Context, the person
 * cross-screen repository, file-size validation, file content resolution, file upload, a model
 * mapper, an avatar provider, a text parser, link validation and theme resources. create captures
 * ten providers in final fields, and createViewModel resolves each one and forwards the values to
 * newInstance, which calls the view model constructor. Arguments are matched by position only, and
 * the order is the same in the constructor, create, newInstance and the view model call. A change
 * to the view model's parameters therefore has to be mirrored in all four places, or values of the
 * same type could be swapped silently.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

import android.content.Context;

import dagger.internal.Provider;

import ru.galnelio.core_utils.contentResolver.FileContentResolver;
import ru.galnelio.core_utils.context.ThemeResourcesProvider;
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase;
import ru.galnelio.feature_text_parser_api.TextParser;

public final class EditPersonViewModel_Factory {
  /**
   * Supplies the Context passed to the view model as its first argument; which Context it yields
   * is decided by whoever builds this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PersonCrossScreenRepository> repositoryProvider;

  private final Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider;

  private final Provider<FileContentResolver> fileContentResolverProvider;

  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<AndropovModelMapper> andropovModelMapperProvider;

  /**
   * Despite the name, this field is a Provider of AvatarProvider; get on it yields the
   * AvatarProvider the view model receives.
   */
  private final Provider<AvatarProvider> avatarProvider;

  private final Provider<TextParser> textParserProvider;

  private final Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider;

  /**
   * Like avatarProvider, this is a Provider wrapping a ThemeResourcesProvider, not the theme
   * resources provider itself.
   */
  private final Provider<ThemeResourcesProvider> themeResourcesProvider;

  /**
   * Private, so instances come only from create; it only stores the ten providers and calls get on
   * none of them.
   */
  private EditPersonViewModel_Factory(Provider<Context> contextProvider,
      Provider<PersonCrossScreenRepository> repositoryProvider,
      Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider,
      Provider<FileContentResolver> fileContentResolverProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<AndropovModelMapper> andropovModelMapperProvider,
      Provider<AvatarProvider> avatarProvider, Provider<TextParser> textParserProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider,
      Provider<ThemeResourcesProvider> themeResourcesProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.validateFileSizeUseCaseProvider = validateFileSizeUseCaseProvider;
    this.fileContentResolverProvider = fileContentResolverProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.andropovModelMapperProvider = andropovModelMapperProvider;
    this.avatarProvider = avatarProvider;
    this.textParserProvider = textParserProvider;
    this.isLinkValidUseCaseProvider = isLinkValidUseCaseProvider;
    this.themeResourcesProvider = themeResourcesProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory on each
   * call, with no caching or null checks.
   */
  public static EditPersonViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PersonCrossScreenRepository> repositoryProvider,
      Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider,
      Provider<FileContentResolver> fileContentResolverProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<AndropovModelMapper> andropovModelMapperProvider,
      Provider<AvatarProvider> avatarProvider, Provider<TextParser> textParserProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider,
      Provider<ThemeResourcesProvider> themeResourcesProvider) {
    return new EditPersonViewModel_Factory(contextProvider, repositoryProvider, validateFileSizeUseCaseProvider, fileContentResolverProvider, uploadFileUseCaseProvider, andropovModelMapperProvider, avatarProvider, textParserProvider, isLinkValidUseCaseProvider, themeResourcesProvider);
  }

  /**
   * Lets a caller that already holds all ten values build the view model without providers; it
   * checks nothing and passes each argument straight to the constructor.
   */
  public static EditPersonViewModel newInstance(Context context,
      PersonCrossScreenRepository repository, ValidateFileSizeUseCase validateFileSizeUseCase,
      FileContentResolver fileContentResolver, UploadFileUseCase uploadFileUseCase,
      AndropovModelMapper andropovModelMapper, AvatarProvider avatarProvider,
      TextParser textParser, IsLinkValidUseCase isLinkValidUseCase,
      ThemeResourcesProvider themeResourcesProvider) {
    return new EditPersonViewModel(context, repository, validateFileSizeUseCase, fileContentResolver, uploadFileUseCase, andropovModelMapper, avatarProvider, textParser, isLinkValidUseCase, themeResourcesProvider);
  }

  /**
   * Java evaluates the arguments left to right, so providers are queried in constructor order,
   * once each per view model. If one get throws, no view model is created and the remaining
   * providers are not queried.
   */
  public EditPersonViewModel createViewModel() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), validateFileSizeUseCaseProvider.get(), fileContentResolverProvider.get(), uploadFileUseCaseProvider.get(), andropovModelMapperProvider.get(), avatarProvider.get(), textParserProvider.get(), isLinkValidUseCaseProvider.get(), themeResourcesProvider.get());
  }
}
