/*
 * Supplies the EditorScreenComponent that an EditorFeatureModule builds from nineteen
 * dependencies, among them an Android context, a coroutine dispatcher, the editor repository,
 * several use cases and providers, the text parser, an audio player, Gson and a screen-time
 * delegate. The factory stores the module and one provider per dependency. get() reads every
 * provider once per call, in the static method's parameter order, and passes the values to
 * provideEditorScreenComponent, which forwards them unchanged to the module.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.core_utils.context.ThemeResourcesProvider;
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase;
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase;
import ru.galnelio.domain_editor.EditorRepository;
import ru.galnelio.domain_topic.TopicRepository;
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate;
import ru.galnelio.feature_editor_ui.di.EditorScreenComponent;
import ru.galnelio.feature_editor_ui.player.AudioPlayer;
import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;
import ru.galnelio.feature_text_parser_api.TextParser;

public final class EditorFeatureModule_ProvideEditorScreenComponentFactory implements Factory<EditorScreenComponent> {
  /**
   * Set once in the constructor; every get() calls the same module object.
   */
  private final EditorFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<NavigationEventBus> navigationEventBusProvider;

  /**
   * EditorRepository is also a type that EditorFeatureModule can provide, through
   * provideEditorRepository.
   */
  private final Provider<EditorRepository> editorRepositoryProvider;

  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<UpdateTopicsUseCase> updateTopicsUseCaseProvider;

  private final Provider<ExtractLinkUseCase> extractLinkUseCaseProvider;

  private final Provider<AvatarProvider> avatarProviderProvider;

  private final Provider<TopicRepository> topicRepositoryProvider;

  /**
   * EditorSettingsProvider and the next EditorNavScreenDataProvider are further inputs that
   * EditorFeatureModule also has provide methods for.
   */
  private final Provider<EditorSettingsProvider> editorSettingsProviderProvider;

  private final Provider<EditorNavScreenDataProvider> editorNavScreenDataProviderProvider;

  private final Provider<TextParser> textParserProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<MediaOpenerDelegate> mediaOpenerDelegateProvider;

  /**
   * AudioPlayer is another input that EditorFeatureModule can also provide, through
   * provideAudioPlayer.
   */
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ThemeResourcesProvider> themeResourcesProviderProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  /**
   * Each of the nineteen provider parameters has a distinct type, so providers passed in the wrong
   * slots fail to compile.
   */
  public EditorFeatureModule_ProvideEditorScreenComponentFactory(EditorFeatureModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider, Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<EditorRepository> editorRepositoryProvider, Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<UpdateTopicsUseCase> updateTopicsUseCaseProvider,
      Provider<ExtractLinkUseCase> extractLinkUseCaseProvider,
      Provider<AvatarProvider> avatarProviderProvider, Provider<TopicRepository> topicRepositoryProvider,
      Provider<EditorSettingsProvider> editorSettingsProviderProvider,
      Provider<EditorNavScreenDataProvider> editorNavScreenDataProviderProvider,
      Provider<TextParser> textParserProvider, Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<MediaOpenerDelegate> mediaOpenerDelegateProvider, Provider<AudioPlayer> audioPlayerProvider,
      Provider<Gson> gsonProvider, Provider<ThemeResourcesProvider> themeResourcesProviderProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.editorRepositoryProvider = editorRepositoryProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.updateTopicsUseCaseProvider = updateTopicsUseCaseProvider;
    this.extractLinkUseCaseProvider = extractLinkUseCaseProvider;
    this.avatarProviderProvider = avatarProviderProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.editorSettingsProviderProvider = editorSettingsProviderProvider;
    this.editorNavScreenDataProviderProvider = editorNavScreenDataProviderProvider;
    this.textParserProvider = textParserProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.mediaOpenerDelegateProvider = mediaOpenerDelegateProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.gsonProvider = gsonProvider;
    this.themeResourcesProviderProvider = themeResourcesProviderProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public EditorScreenComponent get() {
    // Java evaluates these nineteen get() calls left to right before the module runs; if any
    // provider throws, the ones after it are never asked and no component is built. Calling get()
    // again repeats all nineteen fetches, so nothing from an earlier call is reused.
    return provideEditorScreenComponent(module, contextProvider.get(), dispatcherProvider.get(),
        systemBarSettingsProvider.get(), navigationEventBusProvider.get(), editorRepositoryProvider.get(),
        uploadFileUseCaseProvider.get(), updateTopicsUseCaseProvider.get(), extractLinkUseCaseProvider.get(),
        avatarProviderProvider.get(), topicRepositoryProvider.get(), editorSettingsProviderProvider.get(),
        editorNavScreenDataProviderProvider.get(), textParserProvider.get(), flavorConfigurationProvider.get(),
        mediaOpenerDelegateProvider.get(), audioPlayerProvider.get(), gsonProvider.get(),
        themeResourcesProviderProvider.get(), screenTimeSpentDelegateProvider.get());
  }

  /**
   * Callers that already hold all nineteen dependencies can build the component directly without a
   * factory; the order after instance matches the module method's.
   */
  public static EditorScreenComponent provideEditorScreenComponent(
      EditorFeatureModule instance, Context context, CoroutineDispatcher dispatcher,
      SystemBarSettings systemBarSettings, NavigationEventBus navigationEventBus, EditorRepository editorRepository,
      UploadFileUseCase uploadFileUseCase, UpdateTopicsUseCase updateTopicsUseCase,
      ExtractLinkUseCase extractLinkUseCase, AvatarProvider avatarProvider, TopicRepository topicRepository,
      EditorSettingsProvider editorSettingsProvider, EditorNavScreenDataProvider editorNavScreenDataProvider,
      TextParser textParser, FlavorConfiguration flavorConfiguration, MediaOpenerDelegate mediaOpenerDelegate,
      AudioPlayer audioPlayer, Gson gson, ThemeResourcesProvider themeResourcesProvider,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // The arguments are forwarded in the order received, with nothing added or dropped.
    return Preconditions.d(instance.provideEditorScreenComponent(context, dispatcher, systemBarSettings,
        navigationEventBus, editorRepository, uploadFileUseCase, updateTopicsUseCase, extractLinkUseCase,
        avatarProvider, topicRepository, editorSettingsProvider, editorNavScreenDataProvider, textParser,
        flavorConfiguration, mediaOpenerDelegate, audioPlayer, gson, themeResourcesProvider,
        screenTimeSpentDelegate));
  }
}
