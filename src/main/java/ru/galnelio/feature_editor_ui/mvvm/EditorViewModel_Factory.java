/*
 * Builds an EditorViewModel from three values given at call time (postId, versionId, draftId) and
 * nineteen dependencies held as providers. It does not implement Dagger's Factory, because its get
 * needs those call values. EditorViewModel_Factory_Impl wraps it to expose the
 * EditorViewModel.Factory interface. Each get reads every provider once and forwards everything
 * through newInstance to the constructor, so argument order is fixed and must agree across the
 * fields, the constructor, create, get and newInstance.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.domain_editor.usecase.PublishPostUseCase;
import ru.galnelio.domain_editor.usecase.UpdatePostUseCase;
import ru.galnelio.domain_topic.TopicRepository;
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AudioUploaderDelegate;
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegate;
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.LinkParserDelegate;
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.MediaUploaderDelegate;
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegate;
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.BlocksUiProviderDelegate;
import ru.galnelio.feature_editor_ui.delegate.versionHistory.VersionHistoryDelegate;
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository;
import ru.galnelio.feature_editor_ui.post.PostEditor;
import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;
import ru.galnelio.feature_editor_ui.usecase.CheckPostSavingAvailabilityUseCase;
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase;
import ru.galnelio.feature_editor_ui.usecase.PreparePostUseCase;

public final class EditorViewModel_Factory {
  /**
   * The upload delegates are the first two dependencies after the three call values; like every
   * provider below, they are read only inside get.
   */
  private final Provider<MediaUploaderDelegate> mediaUploaderDelegateProvider;

  private final Provider<AudioUploaderDelegate> audioUploaderDelegateProvider;

  /**
   * Each of these use case providers is asked for one value per get call; the factory stores no
   * result between calls.
   */
  private final Provider<GetEditorPostUseCase> getEditorPostUseCaseProvider;

  private final Provider<PreparePostUseCase> preparePostUseCaseProvider;

  private final Provider<UpdatePostUseCase> updatePostUseCaseProvider;

  private final Provider<PublishPostUseCase> publishPostUseCaseProvider;

  private final Provider<CheckPostSavingAvailabilityUseCase> checkPostSavingAvailabilityUseCaseProvider;

  /**
   * Whether several view models see the same bus depends on what this provider returns, not on
   * this factory.
   */
  private final Provider<NavigationEventBus> navigationEventBusProvider;

  /**
   * Supplies the PostEditor passed ninth among the dependencies; a new value is requested for each
   * view model built.
   */
  private final Provider<PostEditor> postEditorProvider;

  /**
   * The tools, toolbar, block UI and version history delegates follow the PostEditor in the
   * constructor, in the order their fields are declared here.
   */
  private final Provider<EditorToolsDelegate> editorToolsDelegateProvider;

  private final Provider<EditorToolbarDelegate> editorToolbarDelegateProvider;

  private final Provider<BlocksUiProviderDelegate> blocksUiProviderDelegateProvider;

  private final Provider<VersionHistoryDelegate> versionHistoryDelegateProvider;

  private final Provider<EditorNavScreenDataProvider> editorNavScreenDataProviderProvider;

  /**
   * Supplies the TopicRepository, passed between the nav screen data provider and the link parser
   * delegate.
   */
  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<LinkParserDelegate> linkParserDelegateProvider;

  /**
   * These three cross-screen repositories are passed last to the constructor, in the order quiz,
   * person, button.
   */
  private final Provider<QuizCrossScreenRepository> quizCrossScreenRepositoryProvider;

  private final Provider<PersonCrossScreenRepository> personCrossScreenRepositoryProvider;

  private final Provider<ButtonCrossScreenRepository> buttonCrossScreenRepositoryProvider;

  /**
   * Private, so instances come only from create; it stores the providers without calling any of
   * them.
   */
  private EditorViewModel_Factory(Provider<MediaUploaderDelegate> mediaUploaderDelegateProvider,
      Provider<AudioUploaderDelegate> audioUploaderDelegateProvider,
      Provider<GetEditorPostUseCase> getEditorPostUseCaseProvider,
      Provider<PreparePostUseCase> preparePostUseCaseProvider,
      Provider<UpdatePostUseCase> updatePostUseCaseProvider,
      Provider<PublishPostUseCase> publishPostUseCaseProvider,
      Provider<CheckPostSavingAvailabilityUseCase> checkPostSavingAvailabilityUseCaseProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<PostEditor> postEditorProvider,
      Provider<EditorToolsDelegate> editorToolsDelegateProvider,
      Provider<EditorToolbarDelegate> editorToolbarDelegateProvider,
      Provider<BlocksUiProviderDelegate> blocksUiProviderDelegateProvider,
      Provider<VersionHistoryDelegate> versionHistoryDelegateProvider,
      Provider<EditorNavScreenDataProvider> editorNavScreenDataProviderProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<LinkParserDelegate> linkParserDelegateProvider,
      Provider<QuizCrossScreenRepository> quizCrossScreenRepositoryProvider,
      Provider<PersonCrossScreenRepository> personCrossScreenRepositoryProvider,
      Provider<ButtonCrossScreenRepository> buttonCrossScreenRepositoryProvider) {
    this.mediaUploaderDelegateProvider = mediaUploaderDelegateProvider;
    this.audioUploaderDelegateProvider = audioUploaderDelegateProvider;
    this.getEditorPostUseCaseProvider = getEditorPostUseCaseProvider;
    this.preparePostUseCaseProvider = preparePostUseCaseProvider;
    this.updatePostUseCaseProvider = updatePostUseCaseProvider;
    this.publishPostUseCaseProvider = publishPostUseCaseProvider;
    this.checkPostSavingAvailabilityUseCaseProvider = checkPostSavingAvailabilityUseCaseProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.postEditorProvider = postEditorProvider;
    this.editorToolsDelegateProvider = editorToolsDelegateProvider;
    this.editorToolbarDelegateProvider = editorToolbarDelegateProvider;
    this.blocksUiProviderDelegateProvider = blocksUiProviderDelegateProvider;
    this.versionHistoryDelegateProvider = versionHistoryDelegateProvider;
    this.editorNavScreenDataProviderProvider = editorNavScreenDataProviderProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.linkParserDelegateProvider = linkParserDelegateProvider;
    this.quizCrossScreenRepositoryProvider = quizCrossScreenRepositoryProvider;
    this.personCrossScreenRepositoryProvider = personCrossScreenRepositoryProvider;
    this.buttonCrossScreenRepositoryProvider = buttonCrossScreenRepositoryProvider;
  }

  /**
   * postId and versionId are primitives and cannot be null, but draftId is a boxed Long that is
   * forwarded unchecked, so a null reaches EditorViewModel as is. Java evaluates the arguments
   * left to right, so the nineteen providers run in field order, one call each, before the
   * constructor. If any of them throws, no view model is made. For example, get(5, 2, null) builds
   * a view model with postId 5, versionId 2, draftId null and whatever each provider returns at
   * that moment.
   */
  public EditorViewModel get(long postId, long versionId, Long draftId) {
    return newInstance(postId, versionId, draftId, mediaUploaderDelegateProvider.get(), audioUploaderDelegateProvider.get(), getEditorPostUseCaseProvider.get(), preparePostUseCaseProvider.get(), updatePostUseCaseProvider.get(), publishPostUseCaseProvider.get(), checkPostSavingAvailabilityUseCaseProvider.get(), navigationEventBusProvider.get(), postEditorProvider.get(), editorToolsDelegateProvider.get(), editorToolbarDelegateProvider.get(), blocksUiProviderDelegateProvider.get(), versionHistoryDelegateProvider.get(), editorNavScreenDataProviderProvider.get(), topicRepositoryProvider.get(), linkParserDelegateProvider.get(), quizCrossScreenRepositoryProvider.get(), personCrossScreenRepositoryProvider.get(), buttonCrossScreenRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is built until get runs, so a binding that fails shows
   * up on the first view model request.
   */
  public static EditorViewModel_Factory create(
      Provider<MediaUploaderDelegate> mediaUploaderDelegateProvider,
      Provider<AudioUploaderDelegate> audioUploaderDelegateProvider,
      Provider<GetEditorPostUseCase> getEditorPostUseCaseProvider,
      Provider<PreparePostUseCase> preparePostUseCaseProvider,
      Provider<UpdatePostUseCase> updatePostUseCaseProvider,
      Provider<PublishPostUseCase> publishPostUseCaseProvider,
      Provider<CheckPostSavingAvailabilityUseCase> checkPostSavingAvailabilityUseCaseProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<PostEditor> postEditorProvider,
      Provider<EditorToolsDelegate> editorToolsDelegateProvider,
      Provider<EditorToolbarDelegate> editorToolbarDelegateProvider,
      Provider<BlocksUiProviderDelegate> blocksUiProviderDelegateProvider,
      Provider<VersionHistoryDelegate> versionHistoryDelegateProvider,
      Provider<EditorNavScreenDataProvider> editorNavScreenDataProviderProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<LinkParserDelegate> linkParserDelegateProvider,
      Provider<QuizCrossScreenRepository> quizCrossScreenRepositoryProvider,
      Provider<PersonCrossScreenRepository> personCrossScreenRepositoryProvider,
      Provider<ButtonCrossScreenRepository> buttonCrossScreenRepositoryProvider) {
    return new EditorViewModel_Factory(mediaUploaderDelegateProvider, audioUploaderDelegateProvider, getEditorPostUseCaseProvider, preparePostUseCaseProvider, updatePostUseCaseProvider, publishPostUseCaseProvider, checkPostSavingAvailabilityUseCaseProvider, navigationEventBusProvider, postEditorProvider, editorToolsDelegateProvider, editorToolbarDelegateProvider, blocksUiProviderDelegateProvider, versionHistoryDelegateProvider, editorNavScreenDataProviderProvider, topicRepositoryProvider, linkParserDelegateProvider, quizCrossScreenRepositoryProvider, personCrossScreenRepositoryProvider, buttonCrossScreenRepositoryProvider);
  }

  /**
   * Lets a caller that already holds every dependency skip the providers; the three call values
   * come first and the dependencies follow in field order.
   */
  public static EditorViewModel newInstance(long postId, long versionId, Long draftId,
      MediaUploaderDelegate mediaUploaderDelegate, AudioUploaderDelegate audioUploaderDelegate,
      GetEditorPostUseCase getEditorPostUseCase, PreparePostUseCase preparePostUseCase,
      UpdatePostUseCase updatePostUseCase, PublishPostUseCase publishPostUseCase,
      CheckPostSavingAvailabilityUseCase checkPostSavingAvailabilityUseCase,
      NavigationEventBus navigationEventBus, PostEditor postEditor,
      EditorToolsDelegate editorToolsDelegate, EditorToolbarDelegate editorToolbarDelegate,
      BlocksUiProviderDelegate blocksUiProviderDelegate,
      VersionHistoryDelegate versionHistoryDelegate,
      EditorNavScreenDataProvider editorNavScreenDataProvider, TopicRepository topicRepository,
      LinkParserDelegate linkParserDelegate, QuizCrossScreenRepository quizCrossScreenRepository,
      PersonCrossScreenRepository personCrossScreenRepository,
      ButtonCrossScreenRepository buttonCrossScreenRepository) {
    // Arguments are positional: postId and versionId are both long, so swapping them would still
    // compile but would mix up the ids, and adding a dependency needs matching changes in the
    // fields, constructor, create, get and here.
    return new EditorViewModel(postId, versionId, draftId, mediaUploaderDelegate, audioUploaderDelegate, getEditorPostUseCase, preparePostUseCase, updatePostUseCase, publishPostUseCase, checkPostSavingAvailabilityUseCase, navigationEventBus, postEditor, editorToolsDelegate, editorToolbarDelegate, blocksUiProviderDelegate, versionHistoryDelegate, editorNavScreenDataProvider, topicRepository, linkParserDelegate, quizCrossScreenRepository, personCrossScreenRepository, buttonCrossScreenRepository);
  }
}
