/*
 * Connects the editor feature to the app graph. One provider collects app-level dependencies as
 * parameters and hands them to a separately built EditorScreenComponent, so the editor screen
 * graph only sees what this module passes in. The repository is assembled from two data sources
 * and four mappers. The data sources and the media opener come from the nested BindsModule, which
 * maps concrete types to their interfaces. No provider or binding here carries a scope, so each
 * request gets a fresh instance, including a fresh editor component.
 */
package ru.galnelio.osnova.di.features

import android.content.Context

import androidx.core.util.PatternsCompat

import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.data_editor.EditorRepositoryImpl
import ru.galnelio.data_editor.mapper.EditorPostRequestDtoMapper
import ru.galnelio.data_editor.mapper.PostEditorModelMapper
import ru.galnelio.data_editor.mapper.PostHistoryVersionsDtoMapper
import ru.galnelio.data_editor.mapper.PostRepostDtoMapper
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate
import ru.galnelio.feature_editor_ui.di.DaggerEditorScreenComponent
import ru.galnelio.feature_editor_ui.di.EditorScreenComponent
import ru.galnelio.feature_editor_ui.di.EditorScreenModule
import ru.galnelio.feature_editor_ui.player.AudioPlayer
import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.osnova.datasource.editor.EditorLocalDataSource
import ru.galnelio.osnova.datasource.editor.EditorLocalDataSourceImpl
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSource
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSourceImpl
import ru.galnelio.osnova.di.impl.editor.AudioPlayerImpl
import ru.galnelio.osnova.di.impl.editor.EditorNavigationProviderImpl
import ru.galnelio.osnova.di.impl.editor.EditorSettingsProviderImpl
import ru.galnelio.osnova.di.impl.editor.MediaOpenerDelegateImpl
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.music.MusicConnection

/**
 * Listing BindsModule in includes makes its bindings part of any component that installs this
 * module, with no module instance needed.
 */
@Module(
    includes = [
        EditorFeatureModule.BindsModule::class
    ]
)
class EditorFeatureModule {

    /**
     * All nineteen parameters are forwarded into EditorScreenModule by name, so the order here
     * need not match its constructor. editorSettingsProvider and editorNavigationProvider arrive
     * there as settingsProvider and navigationProvider.
     */
    @Provides
    fun provideEditorScreenComponent(
        context: Context,
        coroutineDispatcher: CoroutineDispatcher,
        systemBarSettings: SystemBarSettings,
        navigationEventBus: NavigationEventBus,
        editorRepository: EditorRepository,
        uploadFileUseCase: UploadFileUseCase,
        updateTopicsUseCase: UpdateTopicsUseCase,
        extractLinkUseCase: ExtractLinkUseCase,
        avatarProvider: AvatarProvider,
        topicRepository: TopicRepository,
        editorSettingsProvider: EditorSettingsProvider,
        editorNavigationProvider: EditorNavScreenDataProvider,
        textParser: TextParser,
        flavorConfiguration: FlavorConfiguration,
        mediaOpenerDelegate: MediaOpenerDelegate,
        audioPlayer: AudioPlayer,
        gson: Gson,
        themeResourcesProvider: ThemeResourcesProvider,
        screenTimeSpentDelegate: ScreenTimeSpentDelegate
    ): EditorScreenComponent {
        // The generated builder's build() needs the module instance set just below, because
        // EditorScreenModule takes constructor arguments. The only argument not taken from the
        // graph is linkPattern, which is converted from AUTOLINK_WEB_URL to a Kotlin Regex on
        // every call.
        return DaggerEditorScreenComponent
            .builder()
            .editorScreenModule(
                EditorScreenModule(
                    context = context,
                    gson = gson,
                    coroutineDispatcher = coroutineDispatcher,
                    systemBarSettings = systemBarSettings,
                    navigationEventBus = navigationEventBus,
                    editorRepository = editorRepository,
                    topicRepository = topicRepository,
                    updateTopicsUseCase = updateTopicsUseCase,
                    uploadFileUseCase = uploadFileUseCase,
                    extractLinkUseCase = extractLinkUseCase,
                    avatarProvider = avatarProvider,
                    settingsProvider = editorSettingsProvider,
                    navigationProvider = editorNavigationProvider,
                    textParser = textParser,
                    linkPattern = PatternsCompat.AUTOLINK_WEB_URL.toRegex(),
                    flavorConfiguration = flavorConfiguration,
                    mediaOpenerDelegate = mediaOpenerDelegate,
                    audioPlayer = audioPlayer,
                    themeResourcesProvider = themeResourcesProvider,
                    screenTimeSpentDelegate = screenTimeSpentDelegate
                )
            )
            .build()
    }

    /**
     * Editor settings depend on the Auth instance from the app graph, and each request gets a new
     * EditorSettingsProviderImpl.
     */
    @Provides
    fun provideEditorSettingsProvider(
        auth: Auth
    ): EditorSettingsProvider {
        return EditorSettingsProviderImpl(auth)
    }

    /**
     * This provider takes no inputs, so each request yields a separate
     * EditorNavigationProviderImpl.
     */
    @Provides
    fun provideEditorNavScreenDataProvider(): EditorNavScreenDataProvider {
        return EditorNavigationProviderImpl()
    }

    /**
     * The editor's AudioPlayer is built on the app's MusicConnection, the same type
     * PostFeatureModule passes to its post player controls.
     */
    @Provides
    fun provideAudioPlayer(musicConnection: MusicConnection): AudioPlayer {
        return AudioPlayerImpl(musicConnection)
    }

    /**
     * Arguments are passed by name, so the local and remote sources are listed in a different
     * order than the parameters above without being swapped.
     */
    @Provides
    fun provideEditorRepository(
        editorRemoteDataSource: EditorRemoteDataSource,
        editorLocalDataSource: EditorLocalDataSource,
        editorPostRequestDtoMapper: EditorPostRequestDtoMapper,
        postEditorModelMapper: PostEditorModelMapper,
        postRepostDtoMapper: PostRepostDtoMapper,
        postHistoryVersionsDtoMapper: PostHistoryVersionsDtoMapper
    ): EditorRepository {
        return EditorRepositoryImpl(
            localDataSource = editorLocalDataSource,
            remoteDataSource = editorRemoteDataSource,
            editorPostRequestDtoMapper = editorPostRequestDtoMapper,
            postEditorModelMapper = postEditorModelMapper,
            postRepostDtoMapper = postRepostDtoMapper,
            postHistoryVersionsDtoMapper = postHistoryVersionsDtoMapper
        )
    }

    @Module
    interface BindsModule {
        @Binds
        fun bindEditorRemoteDataSource(
            impl: EditorRemoteDataSourceImpl
        ): EditorRemoteDataSource

        @Binds
        fun bindEditorLocalDataSource(
            impl: EditorLocalDataSourceImpl
        ): EditorLocalDataSource

        @Binds
        fun bindMediaOpenerDelegate(
            impl: MediaOpenerDelegateImpl
        ): MediaOpenerDelegate
    }
}
