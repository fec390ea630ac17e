/*
 * Builds the object graph for the post editor screen and fills in the dependencies of an
 * EditorFragment. A Builder takes one EditorScreenModule, and the component constructor links
 * every provider from it in two passes, initialize and then initialize2, before anything is
 * requested. Leaf objects come from the module through EditorScreenModule_Provide*Factory
 * wrappers, and delegates and mappers are assembled from those providers, ending in five
 * view-model factories. On inject, each view-model factory is fetched and handed back to the
 * module to make a screen starter, and these starters are set on the fragment together with two
 * values taken straight from the module. The provider fields are shared state: one provider object
 * often feeds several consumers, such as the context, text parser and cross-screen repository
 * providers.
 */
package ru.galnelio.feature_editor_ui.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.core_utils.contentResolver.FileContentResolver;
import ru.galnelio.core_utils.context.ThemeResourcesProvider;
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase;
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase;
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase_Factory;
import ru.galnelio.domain_editor.usecase.GetPostHistoryVersionsUseCase;
import ru.galnelio.domain_editor.usecase.PublishPostUseCase;
import ru.galnelio.domain_editor.usecase.UpdatePostUseCase;
import ru.galnelio.domain_topic.TopicRepository;
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AudioUploaderDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AudioUploaderDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.LinkParserDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.LinkParserDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate;
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.MediaUploaderDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.MediaUploaderDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.BlocksUiProviderDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.BlocksUiProviderDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.delegate.versionHistory.VersionHistoryDelegateImpl;
import ru.galnelio.feature_editor_ui.delegate.versionHistory.VersionHistoryDelegateImpl_Factory;
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper;
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper_Factory;
import ru.galnelio.feature_editor_ui.mapper.AudioAndropovModelMapper_Factory;
import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper;
import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper_Factory;
import ru.galnelio.feature_editor_ui.mapper.EmbedModelMapper;
import ru.galnelio.feature_editor_ui.mapper.EmbedModelMapper_Factory;
import ru.galnelio.feature_editor_ui.mapper.MediaExternalServiceMapper_Factory;
import ru.galnelio.feature_editor_ui.mapper.TelegramAndropovModelMapper_Factory;
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment;
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment_MembersInjector;
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel;
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel_Factory;
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel_Factory_Impl;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel_Factory;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel_Factory_Impl;
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel_Factory;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel_Factory_Impl;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel_Factory;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel_Factory_Impl;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel_Factory;
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel_Factory_Impl;
import ru.galnelio.feature_editor_ui.player.AudioPlayer;
import ru.galnelio.feature_editor_ui.post.PostEditor;
import ru.galnelio.feature_editor_ui.provider.ApplyContentToAudioBlockProvider;
import ru.galnelio.feature_editor_ui.provider.ApplyContentToAudioBlockProvider_Factory;
import ru.galnelio.feature_editor_ui.provider.ApplyContentToMediaBlockProvider;
import ru.galnelio.feature_editor_ui.provider.ApplyErrorToMediaBlockProvider_Factory;
import ru.galnelio.feature_editor_ui.provider.AudioBlockProvider_Factory;
import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;
import ru.galnelio.feature_editor_ui.provider.EditorToolsProvider_Factory;
import ru.galnelio.feature_editor_ui.provider.MediaBlockProvider_Factory;
import ru.galnelio.feature_editor_ui.provider.MediaItemProvider_Factory;
import ru.galnelio.feature_editor_ui.provider.NormalizedTextProvider;
import ru.galnelio.feature_editor_ui.usecase.CheckPostSavingAvailabilityUseCase_Factory;
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase;
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase;
import ru.galnelio.feature_editor_ui.usecase.PreparePostUseCase;
import ru.galnelio.feature_text_parser_api.TextParser;

/**
 * Holds only the builder entry point; the private constructor means it is never instantiated, so a
 * component is obtained through builder().setModule(...).build().
 */
public final class DaggerEditorScreenComponent {
  private DaggerEditorScreenComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so the module has to be set on every builder used.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the component needs; setModule returns the same builder so calls
   * can be chained.
   */
  public static final class Builder {
    private EditorScreenModule module;

    private Builder() {
    }

    /**
     * Refuses to build when setModule was never called, so a component never holds a null module.
     * Each build makes a separate component with its own provider graph, even when given the same
     * module object.
     */
    public EditorScreenComponent build() {
      Preconditions.checkBuilderRequirement(module, EditorScreenModule.class);
      return new EditorScreenComponentImpl(module);
    }

    /**
     * Replaces any module set earlier and returns this builder.
     */
    public Builder setModule(EditorScreenModule module) {
      this.module = Preconditions.b(module);
      return this;
    }
  }

  /**
   * Keeps every provider in a field so that providers made earlier can be passed into later ones,
   * including from initialize into initialize2. The module-backed factories whose code appears
   * here call the module on every get(); only the three cross-screen repositories are passed
   * through DoubleCheck.c.
   */
  private static final class EditorScreenComponentImpl implements EditorScreenComponent {
    private final EditorScreenComponentImpl self = this;

    /**
     * These five view-model factory providers are read only by the screen-starter getters at the
     * end of the class, and each is set near the end of initialize2 from the matching *_Factory
     * field.
     */
    Provider<EditorViewModel.Factory> editorViewModelFactoryProvider;

    Provider<TopicChooserViewModel.Factory> topicChooserViewModelFactoryProvider;

    Provider<EditQuizViewModel.Factory> editQuizViewModelFactoryProvider;

    Provider<EditPersonViewModel.Factory> editPersonViewModelFactoryProvider;

    Provider<EditButtonViewModel.Factory> editButtonViewModelFactoryProvider;

    /**
     * Used only by the file-size validation use case, so what the module returns here affects size
     * checks for media, audio and person uploads alike.
     */
    Provider<FlavorConfiguration> flavorConfigurationProvider;

    Provider<ValidateFileSizeUseCase> validateFileSizeUseCaseProvider;

    /**
     * Shared by the file resolver, the embed and common block mappers, the editor tools, blocks UI
     * and link parser delegates, and the edit-person factory.
     */
    Provider<Context> contextProvider;

    Provider<FileContentResolver> fileContentResolverProvider;

    Provider<TextParser> textParserProvider;

    Provider<ThemeResourcesProvider> themeResourcesProviderProvider;

    Provider<EmbedModelMapper> embedModelMapperProvider;

    Provider<AndropovModelMapper> andropovModelMapperProvider;

    /**
     * Given to both the get-post and prepare-post use cases, so loading and preparing a post are
     * built on the same mapper wiring.
     */
    Provider<CommonBlockMapper> commonBlockMapperProvider;

    /**
     * Read by both the editor view model factory and the version history delegate.
     */
    Provider<GetEditorPostUseCase> getEditorPostUseCaseProvider;

    Provider<NormalizedTextProvider> normalizedTextProvider;

    Provider<PreparePostUseCase> preparePostUseCaseProvider;

    Provider<UpdatePostUseCase> updatePostUseCaseProvider;

    Provider<PublishPostUseCase> publishPostUseCaseProvider;

    Provider<NavigationEventBus> navigationEventBusProvider;

    Provider<PostEditor> postEditorProvider;

    /**
     * Shared by the editor tools and link parser delegates and the edit-person and edit-button
     * factories.
     */
    Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider;

    Provider<EditorToolsDelegateImpl> editorToolsDelegateProvider;

    Provider<EditorSettingsProvider> editorSettingsProvider;

    Provider<AvatarProvider> avatarProvider;

    Provider<TopicRepository> topicRepositoryProvider;

    Provider<EditorToolbarDelegateImpl> editorToolbarDelegateProvider;

    Provider<AudioPlayer> audioPlayerProvider;

    Provider<MediaOpenerDelegate> mediaOpenerDelegateProvider;

    /**
     * These three providers are the only ones passed through DoubleCheck.c. The same provider
     * objects go to the blocks UI delegate, the editor view model factory, and the matching
     * edit-quiz, edit-person or edit-button factory.
     */
    Provider<QuizCrossScreenRepository> quizCrossScreenRepositoryProvider;

    Provider<PersonCrossScreenRepository> personCrossScreenRepositoryProvider;

    Provider<ButtonCrossScreenRepository> buttonCrossScreenRepositoryProvider;

    Provider<BlocksUiProviderDelegateImpl> blocksUiProviderDelegateProvider;

    Provider<GetPostHistoryVersionsUseCase> getPostHistoryVersionsUseCaseProvider;

    Provider<VersionHistoryDelegateImpl> versionHistoryDelegateProvider;

    Provider<EditorNavScreenDataProvider> editorNavScreenDataProvider;

    Provider<ExtractLinkUseCase> extractLinkUseCaseProvider;

    Provider<LinkParserDelegateImpl> linkParserDelegateProvider;

    /**
     * Shared by the media and audio uploaders and the edit-person factory.
     */
    Provider<UploadFileUseCase> uploadFileUseCaseProvider;

    Provider<ApplyContentToMediaBlockProvider> applyContentToMediaBlockProviderProvider;

    Provider<MediaUploaderDelegateImpl> mediaUploaderDelegateProvider;

    Provider<ApplyContentToAudioBlockProvider> applyContentToAudioBlockProviderProvider;

    Provider<AudioUploaderDelegateImpl> audioUploaderDelegateProvider;

    /**
     * Kept as a field and then wrapped by EditorViewModel_Factory_Impl.create into
     * editorViewModelFactoryProvider; the four other *_Factory fields follow the same pattern.
     */
    EditorViewModel_Factory editorViewModelFactory;

    TopicChooserViewModel_Factory topicChooserViewModelFactory;

    Provider<UpdateTopicsUseCase> updateTopicsUseCaseProvider;

    EditQuizViewModel_Factory editQuizViewModelFactory;

    EditPersonViewModel_Factory editPersonViewModelFactory;

    EditButtonViewModel_Factory editButtonViewModelFactory;

    /**
     * Kept after construction because inject calls the module directly for the screen starters,
     * the system bar settings and the screen-time delegate.
     */
    private final EditorScreenModule module;

    /**
     * initialize must run before initialize2, because the second pass reads fields that the first
     * assigns, such as getEditorPostUseCaseProvider for the version history delegate and
     * contextProvider throughout. In the other order those arguments would still be null.
     */
    EditorScreenComponentImpl(EditorScreenModule module) {
      this.module = module;
      initialize(module);
      initialize2(module);
    }

    /**
     * Assigns providers in dependency order. Each create call receives the current value of the
     * fields it names, so a field must be set above its first use: flavorConfigurationProvider
     * before validateFileSizeUseCaseProvider, and contextProvider before
     * fileContentResolverProvider. For the module factories whose code appears here, create only
     * stores its arguments, and the module method runs later on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditorScreenModule module) {
      this.uploadFileUseCaseProvider = (EditorScreenModule_ProvideUploadMediaUseCaseFactory.create(module));
      this.flavorConfigurationProvider = (EditorScreenModule_ProvideFlavorConfigurationFactory.create(module));
      this.validateFileSizeUseCaseProvider = (ValidateFileSizeUseCase_Factory.createFactory(flavorConfigurationProvider));
      // The mapper factory argument is obtained inline rather than from a field. The resulting
      // provider is reused by the media block content provider, the common block mapper, the
      // blocks UI and link parser delegates, and the edit-person factory.
      this.andropovModelMapperProvider = (AndropovModelMapper_Factory.create(MediaExternalServiceMapper_Factory.create()));
      this.applyContentToMediaBlockProviderProvider = (EditorScreenModule_ProvideApplyContentToMediaBlockProviderFactory.create(module, andropovModelMapperProvider));
      this.contextProvider = (EditorScreenModule_ProvideContextFactory.create(module));
      this.fileContentResolverProvider = (EditorScreenModule_ProvideFileContentResolverFactory.create(module, contextProvider));
      // The media and audio uploaders share the upload, size-validation and file-resolver
      // providers; the media side also gets the content and error appliers and the item and block
      // providers.
      this.mediaUploaderDelegateProvider = (MediaUploaderDelegateImpl_Factory.create(uploadFileUseCaseProvider, validateFileSizeUseCaseProvider, applyContentToMediaBlockProviderProvider, ApplyErrorToMediaBlockProvider_Factory.create(), MediaItemProvider_Factory.create(), MediaBlockProvider_Factory.create(), fileContentResolverProvider));
      this.applyContentToAudioBlockProviderProvider = (ApplyContentToAudioBlockProvider_Factory.create(AudioAndropovModelMapper_Factory.create()));
      this.audioUploaderDelegateProvider = (AudioUploaderDelegateImpl_Factory.create(uploadFileUseCaseProvider, validateFileSizeUseCaseProvider, applyContentToAudioBlockProviderProvider, AudioBlockProvider_Factory.create(), fileContentResolverProvider));
      this.textParserProvider = (EditorScreenModule_ProvideTextParserFactory.create(module));
      this.themeResourcesProviderProvider = (EditorScreenModule_ProvideThemeResourcesProviderFactory.create(module));
      this.embedModelMapperProvider = (EmbedModelMapper_Factory.create(contextProvider, textParserProvider, themeResourcesProviderProvider));
      // Needs embedModelMapperProvider, which in turn needs context, text parser and theme
      // resources, so those assignments must stay above this line.
      this.commonBlockMapperProvider = (CommonBlockMapper_Factory.create(contextProvider, andropovModelMapperProvider, AudioAndropovModelMapper_Factory.create(), TelegramAndropovModelMapper_Factory.create(), embedModelMapperProvider));
      this.getEditorPostUseCaseProvider = (EditorScreenModule_ProvideGetPostUseCaseFactory.create(module, commonBlockMapperProvider));
      this.normalizedTextProvider = (EditorScreenModule_ProvideNormalizedTextProviderFactory.create(module));
      // Also takes normalizedTextProvider, assigned on the line just above.
      this.preparePostUseCaseProvider = (EditorScreenModule_ProvidePreparePostUseCaseFactory.create(module, commonBlockMapperProvider, normalizedTextProvider));
      this.updatePostUseCaseProvider = (EditorScreenModule_ProvideSavePostUseCaseFactory.create(module));
      this.publishPostUseCaseProvider = (EditorScreenModule_ProvidePublishPostUseCaseFactory.create(module));
      this.navigationEventBusProvider = (EditorScreenModule_ProvideNavigationEventBusFactory.create(module));
      this.postEditorProvider = (EditorScreenModule_ProvidePostEditorFactory.create(module));
      this.isLinkValidUseCaseProvider = (EditorScreenModule_ProvideIsLinkValidUseCaseFactory.create(module));
      this.editorToolsDelegateProvider = (EditorToolsDelegateImpl_Factory.create(textParserProvider, contextProvider, isLinkValidUseCaseProvider, EditorToolsProvider_Factory.create()));
      this.editorSettingsProvider = (EditorScreenModule_ProvideEditorSettingsProviderFactory.create(module));
      // Must be assigned before initialize2, where it is handed to the toolbar delegate, the
      // blocks UI delegate and the edit-person factory.
      this.avatarProvider = (EditorScreenModule_ProvideAvatarProviderFactory.create(module));
    }

    /**
     * Second half of the wiring. It relies on every field assigned in initialize and on top-down
     * order within itself; for example, topicRepositoryProvider precedes the toolbar delegate, and
     * each *_Factory field precedes the Impl wrapper that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final EditorScreenModule module) {
      this.topicRepositoryProvider = (EditorScreenModule_ProvideTopicRepositoryFactory.create(module));
      this.editorToolbarDelegateProvider = (EditorToolbarDelegateImpl_Factory.create(editorSettingsProvider, avatarProvider, topicRepositoryProvider));
      this.audioPlayerProvider = (EditorScreenModule_ProvideAudioPlayerFactory.create(module));
      this.mediaOpenerDelegateProvider = (EditorScreenModule_ProvideMediaOpenerDelegateFactory.create(module));
      // Unlike the neighbouring lines, the module factory passes through DoubleCheck.c before
      // being stored, and that stored object is what every consumer below receives.
      this.quizCrossScreenRepositoryProvider = DoubleCheck.c(EditorScreenModule_ProvideQuizCrossScreenRepositoryFactory.create(module));
      this.personCrossScreenRepositoryProvider = DoubleCheck.c(EditorScreenModule_ProvidePersonCrossScreenRepositoryFactory.create(module));
      this.buttonCrossScreenRepositoryProvider = DoubleCheck.c(EditorScreenModule_ProvideButtonCrossScreenRepositoryFactory.create(module));
      this.blocksUiProviderDelegateProvider = (BlocksUiProviderDelegateImpl_Factory.create(contextProvider, textParserProvider, audioPlayerProvider, mediaOpenerDelegateProvider, andropovModelMapperProvider, quizCrossScreenRepositoryProvider, personCrossScreenRepositoryProvider, buttonCrossScreenRepositoryProvider, avatarProvider, themeResourcesProviderProvider));
      this.getPostHistoryVersionsUseCaseProvider = (EditorScreenModule_ProvideGetPostHistoryVersionsUseCaseFactory.create(module));
      // Combines the history-versions use case from the line above with the get-post use case from
      // the first pass.
      this.versionHistoryDelegateProvider = (VersionHistoryDelegateImpl_Factory.create(getPostHistoryVersionsUseCaseProvider, getEditorPostUseCaseProvider));
      this.editorNavScreenDataProvider = (EditorScreenModule_ProvideEditorNavScreenDataProviderFactory.create(module));
      this.extractLinkUseCaseProvider = (EditorScreenModule_ProvideExtractLinkUseCaseFactory.create(module));
      this.linkParserDelegateProvider = (LinkParserDelegateImpl_Factory.create(contextProvider, extractLinkUseCaseProvider, textParserProvider, andropovModelMapperProvider, TelegramAndropovModelMapper_Factory.create(), isLinkValidUseCaseProvider));
      // Takes 19 providers, the widest fan-in in the graph. The raw (Provider) casts on the seven
      // delegate providers are unchecked conversions, covered by the method's @SuppressWarnings.
      // CheckPostSavingAvailabilityUseCase_Factory.create() is obtained inline.
      this.editorViewModelFactory = EditorViewModel_Factory.create((Provider) mediaUploaderDelegateProvider, (Provider) audioUploaderDelegateProvider, getEditorPostUseCaseProvider, preparePostUseCaseProvider, updatePostUseCaseProvider, publishPostUseCaseProvider, CheckPostSavingAvailabilityUseCase_Factory.create(), navigationEventBusProvider, postEditorProvider, (Provider) editorToolsDelegateProvider, (Provider) editorToolbarDelegateProvider, (Provider) blocksUiProviderDelegateProvider, (Provider) versionHistoryDelegateProvider, editorNavScreenDataProvider, topicRepositoryProvider, (Provider) linkParserDelegateProvider, quizCrossScreenRepositoryProvider, personCrossScreenRepositoryProvider, buttonCrossScreenRepositoryProvider);
      this.editorViewModelFactoryProvider = EditorViewModel_Factory_Impl.create(editorViewModelFactory);
      this.updateTopicsUseCaseProvider = (EditorScreenModule_ProvideUpdateTopicsUseCaseFactory.create(module));
      this.topicChooserViewModelFactory = TopicChooserViewModel_Factory.create(editorSettingsProvider, topicRepositoryProvider, updateTopicsUseCaseProvider);
      this.topicChooserViewModelFactoryProvider = TopicChooserViewModel_Factory_Impl.create(topicChooserViewModelFactory);
      this.editQuizViewModelFactory = EditQuizViewModel_Factory.create(quizCrossScreenRepositoryProvider);
      this.editQuizViewModelFactoryProvider = EditQuizViewModel_Factory_Impl.create(editQuizViewModelFactory);
      // Takes ten providers, including the shared person repository and the upload,
      // size-validation and file-resolver providers also used by the uploaders.
      this.editPersonViewModelFactory = EditPersonViewModel_Factory.create(contextProvider, personCrossScreenRepositoryProvider, validateFileSizeUseCaseProvider, fileContentResolverProvider, uploadFileUseCaseProvider, andropovModelMapperProvider, avatarProvider, textParserProvider, isLinkValidUseCaseProvider, themeResourcesProviderProvider);
      this.editPersonViewModelFactoryProvider = EditPersonViewModel_Factory_Impl.create(editPersonViewModelFactory);
      this.editButtonViewModelFactory = EditButtonViewModel_Factory.create(buttonCrossScreenRepositoryProvider, isLinkValidUseCaseProvider);
      this.editButtonViewModelFactoryProvider = EditButtonViewModel_Factory_Impl.create(editButtonViewModelFactory);
    }

    /**
     * Returns nothing, and each call runs every starter getter again, so a second inject sets
     * values obtained afresh from the module.
     */
    @Override
    public void inject(EditorFragment fragment) {
      injectEditorFragment(fragment);
    }

    /**
     * Sets seven members in a fixed order: the five screen starters, then system bar settings and
     * the screen-time delegate. The last two come straight from the module through static provide
     * methods, with no provider field. Returns the same instance it was given.
     */
    private EditorFragment injectEditorFragment(EditorFragment instance) {
      EditorFragment_MembersInjector.injectEditorScreenStarter(instance, getEditorScreenStarter());
      EditorFragment_MembersInjector.injectTopicChooserScreenStarter(instance, getTopicChooserScreenStarter());
      EditorFragment_MembersInjector.injectEditQuizScreenStarter(instance, getEditQuizScreenStarter());
      EditorFragment_MembersInjector.injectEditPersonScreenStarter(instance, getEditPersonScreenStarter());
      EditorFragment_MembersInjector.injectEditButtonScreenStarter(instance, getEditButtonScreenStarter());
      EditorFragment_MembersInjector.injectSystemBarSettings(instance, EditorScreenModule_ProvideSystemBarSettingsFactory.provideSystemBarSettings(module));
      EditorFragment_MembersInjector.injectScreenTimeSpentDelegate(instance, EditorScreenModule_ProvideScreenTimeSpentDelegateFactory.provideScreenTimeSpentDelegate(module));
      return instance;
    }

    /**
     * Pulls the view-model factory from its provider at call time and passes it to a static
     * helper. That helper calls the module's editButtonScreenStarter on every call.
     */
    EditButtonScreenStarter getEditButtonScreenStarter() {
      return EditorScreenModule_ProvideEditButtonScreeStarterFactory.create(module, editButtonViewModelFactoryProvider.get());
    }

    EditPersonScreenStarter getEditPersonScreenStarter() {
      return EditorScreenModule_ProvideEditPersonScreeStarterFactory.create(module, editPersonViewModelFactoryProvider.get());
    }

    /**
     * Uses provideEditQuizScreenStarter rather than create; the factory it passes depends only on
     * the quiz cross-screen repository.
     */
    EditQuizScreenStarter getEditQuizScreenStarter() {
      return EditorScreenModule_ProvideEditQuizScreeStarterFactory.provideEditQuizScreenStarter(module, editQuizViewModelFactoryProvider.get());
    }

    /**
     * The factory handed to the module here carries the full editor graph assembled in both
     * initialize passes.
     */
    EditorScreenStarter getEditorScreenStarter() {
      return EditorScreenModule_ProvideEditorScreenStarterFactory.provideEditorScreenStarter(module, editorViewModelFactoryProvider.get());
    }

    TopicChooserScreenStarter getTopicChooserScreenStarter() {
      return EditorScreenModule_ProvideTopicChooserScreeStarterFactory.provideTopicChooserScreenStarter(module, topicChooserViewModelFactoryProvider.get());
    }
  }
}
