/*
 * Builds BlocksUiProviderDelegateImpl objects from ten providers, including an Android Context, a
 * text parser, an audio player, a media-opener delegate, a model mapper, three cross-screen
 * repositories, an avatar provider and theme resources. create only wraps the providers. Each get
 * call resolves all ten in parameter order and passes them to newInstance, which calls the
 * constructor. newInstance can also be used on its own with dependencies that are already built.
 */
package ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.core_utils.context.ThemeResourcesProvider;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate;
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper;
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository;
import ru.galnelio.feature_editor_ui.player.AudioPlayer;
import ru.galnelio.feature_text_parser_api.TextParser;

/**
 * Implementing Factory lets the graph inject this type wherever a provider of
 * BlocksUiProviderDelegateImpl is requested.
 */
public final class BlocksUiProviderDelegateImpl_Factory implements Factory<BlocksUiProviderDelegateImpl> {
  /**
   * The delegate gets whichever Context the graph supplies. Its lifetime, application or screen,
   * is decided by that binding and not by this factory.
   */
  private final Provider<Context> context;

  private final Provider<TextParser> textParser;

  private final Provider<AudioPlayer> audioPlayer;

  private final Provider<MediaOpenerDelegate> mediaOpenerDelegate;

  private final Provider<AndropovModelMapper> andropovModelMapper;

  /**
   * There are three separate repository providers, for quiz, person and button, each with its own
   * type. Because the types differ, the compiler rejects any wiring that mixes them up.
   */
  private final Provider<QuizCrossScreenRepository> quizCrossScreenRepository;

  private final Provider<PersonCrossScreenRepository> personCrossScreenRepository;

  private final Provider<ButtonCrossScreenRepository> buttonCrossScreenRepository;

  private final Provider<AvatarProvider> avatarProvider;

  private final Provider<ThemeResourcesProvider> themeResourcesProvider;

  /**
   * Private, so the only way to get an instance is through create.
   */
  private BlocksUiProviderDelegateImpl_Factory(Provider<Context> context,
      Provider<TextParser> textParser, Provider<AudioPlayer> audioPlayer,
      Provider<MediaOpenerDelegate> mediaOpenerDelegate,
      Provider<AndropovModelMapper> andropovModelMapper,
      Provider<QuizCrossScreenRepository> quizCrossScreenRepository,
      Provider<PersonCrossScreenRepository> personCrossScreenRepository,
      Provider<ButtonCrossScreenRepository> buttonCrossScreenRepository,
      Provider<AvatarProvider> avatarProvider,
      Provider<ThemeResourcesProvider> themeResourcesProvider) {
    this.context = context;
    this.textParser = textParser;
    this.audioPlayer = audioPlayer;
    this.mediaOpenerDelegate = mediaOpenerDelegate;
    this.andropovModelMapper = andropovModelMapper;
    this.quizCrossScreenRepository = quizCrossScreenRepository;
    this.personCrossScreenRepository = personCrossScreenRepository;
    this.buttonCrossScreenRepository = buttonCrossScreenRepository;
    this.avatarProvider = avatarProvider;
    this.themeResourcesProvider = themeResourcesProvider;
  }

  @Override
  public BlocksUiProviderDelegateImpl get() {
    // Evaluation runs left to right: context is resolved first and themeResourcesProvider last.
    // All ten must be resolved before the constructor runs, so an exception from any provider
    // means no delegate is built.
    return newInstance(context.get(), textParser.get(), audioPlayer.get(), mediaOpenerDelegate.get(), andropovModelMapper.get(), quizCrossScreenRepository.get(), personCrossScreenRepository.get(), buttonCrossScreenRepository.get(), avatarProvider.get(), themeResourcesProvider.get());
  }

  /**
   * Stores the ten providers without calling any of them, so building the factory never triggers
   * dependency creation.
   */
  public static BlocksUiProviderDelegateImpl_Factory create(Provider<Context> context,
      Provider<TextParser> textParser, Provider<AudioPlayer> audioPlayer,
      Provider<MediaOpenerDelegate> mediaOpenerDelegate,
      Provider<AndropovModelMapper> andropovModelMapper,
      Provider<QuizCrossScreenRepository> quizCrossScreenRepository,
      Provider<PersonCrossScreenRepository> personCrossScreenRepository,
      Provider<ButtonCrossScreenRepository> buttonCrossScreenRepository,
      Provider<AvatarProvider> avatarProvider,
      Provider<ThemeResourcesProvider> themeResourcesProvider) {
    return new BlocksUiProviderDelegateImpl_Factory(context, textParser, audioPlayer, mediaOpenerDelegate, andropovModelMapper, quizCrossScreenRepository, personCrossScreenRepository, buttonCrossScreenRepository, avatarProvider, themeResourcesProvider);
  }

  /**
   * Takes its parameters in the same order as the constructor, so adding a dependency means
   * changing this signature, create, the fields and get together.
   */
  public static BlocksUiProviderDelegateImpl newInstance(Context context, TextParser textParser,
      AudioPlayer audioPlayer, MediaOpenerDelegate mediaOpenerDelegate,
      AndropovModelMapper andropovModelMapper, QuizCrossScreenRepository quizCrossScreenRepository,
      PersonCrossScreenRepository personCrossScreenRepository,
      ButtonCrossScreenRepository buttonCrossScreenRepository, AvatarProvider avatarProvider,
      ThemeResourcesProvider themeResourcesProvider) {
    return new BlocksUiProviderDelegateImpl(context, textParser, audioPlayer, mediaOpenerDelegate, andropovModelMapper, quizCrossScreenRepository, personCrossScreenRepository, buttonCrossScreenRepository, avatarProvider, themeResourcesProvider);
  }
}
