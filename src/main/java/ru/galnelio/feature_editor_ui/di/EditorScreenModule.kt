/*
 * Supplies the Dagger bindings for the post editor and its sub-screens: the topic chooser and the
 * quiz, person and button editors. The module object is built by hand with dependencies that come
 * from outside the feature. Most @Provides methods hand those objects back unchanged. Others build
 * use cases around the shared IO dispatcher and editor repository. Each screen starter wraps an
 * injected view-model factory in a composable that creates or reuses its view model and then
 * renders the matching screen, and the nested BindsModule maps delegate interfaces to their
 * implementations.
 */
package ru.galnelio.feature_editor_ui.di

import android.content.Context

import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.text.Regex

import kotlinx.coroutines.CoroutineDispatcher

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase
import ru.galnelio.domain_andropov.usecase.UploadFileUseCase
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.domain_editor.usecase.GetPostHistoryVersionsUseCase
import ru.galnelio.domain_editor.usecase.PublishPostUseCase
import ru.galnelio.domain_editor.usecase.UpdatePostUseCase
import ru.galnelio.domain_topic.TopicRepository
import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AudioUploaderDelegate
import ru.galnelio.feature_editor_ui.delegate.audioUploader.AudioUploaderDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegate
import ru.galnelio.feature_editor_ui.delegate.editorTools.EditorToolsDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.LinkParserDelegate
import ru.galnelio.feature_editor_ui.delegate.linkParserDelegate.LinkParserDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.mediaOpener.MediaOpenerDelegate
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.MediaUploaderDelegate
import ru.galnelio.feature_editor_ui.delegate.mediaUploader.MediaUploaderDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegate
import ru.galnelio.feature_editor_ui.delegate.toolbar.EditorToolbarDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.BlocksUiProviderDelegate
import ru.galnelio.feature_editor_ui.delegate.uiBlocksProviderDelegate.BlocksUiProviderDelegateImpl
import ru.galnelio.feature_editor_ui.delegate.versionHistory.VersionHistoryDelegate
import ru.galnelio.feature_editor_ui.delegate.versionHistory.VersionHistoryDelegateImpl
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper
import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper
import ru.galnelio.feature_editor_ui.mvvm.EditorScreen
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonScreen
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonScreen
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editPerson.repository.PersonCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizScreen
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository.QuizCrossScreenRepository
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserScreen
import ru.galnelio.feature_editor_ui.mvvm.topicChooser.TopicChooserViewModel
import ru.galnelio.feature_editor_ui.player.AudioPlayer
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.provider.ApplyContentToMediaBlockProvider
import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider
import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider
import ru.galnelio.feature_editor_ui.provider.NormalizedTextProvider
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase
import ru.galnelio.feature_editor_ui.usecase.PreparePostUseCase
import ru.galnelio.feature_text_parser_api.TextParser

@Module(includes = [EditorScreenModule.BindsModule::class])
class EditorScreenModule(
    private val appContext: Context,
    private val gson: Gson,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val systemBarSettings: SystemBarSettings,
    private val navigationEventBus: NavigationEventBus,
    private val editorRepository: EditorRepository,
    private val topicRepository: TopicRepository,
    private val updateTopicsUseCase: UpdateTopicsUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val extractLinkUseCase: ExtractLinkUseCase,
    private val avatarProvider: AvatarProvider,
    private val editorSettingsProvider: EditorSettingsProvider,
    private val editorNavScreenDataProvider: EditorNavScreenDataProvider,
    private val textParser: TextParser,
    private val linkRegex: Regex,
    private val flavorConfiguration: FlavorConfiguration,
    private val mediaOpenerDelegate: MediaOpenerDelegate,
    private val audioPlayer: AudioPlayer,
    private val themeResourcesProvider: ThemeResourcesProvider,
    private val screenTimeSpentDelegate: ScreenTimeSpentDelegate,
) {

    /**
     * None of the methods here carries a scope annotation, so Dagger calls a method again for each
     * injection. Use cases built here are therefore new objects on every request. This one shares
     * ioCoroutineDispatcher and editorRepository with the history and publish use cases further
     * down.
     */
    @Provides fun updatePostUseCase(): UpdatePostUseCase =
        UpdatePostUseCase(ioCoroutineDispatcher, editorRepository)

    /**
     * Fields taken in the constructor are returned as they are, so every injection point receives
     * the very instance the caller passed in.
     */
    @Provides fun screenTimeSpentDelegate(): ScreenTimeSpentDelegate  = screenTimeSpentDelegate

    @Provides fun systemBarSettings(): SystemBarSettings = systemBarSettings

    @Provides fun textParser(): TextParser = textParser

    @Provides fun themeResourcesProvider(): ThemeResourcesProvider = themeResourcesProvider

    /**
     * The returned starter only captures the factory. No view model is asked for when the starter
     * is provided; that happens only when the composable below runs.
     */
    @Provides fun topicChooserScreenStarter(
        topicChooserViewModelFactory: TopicChooserViewModel.Factory
    ): TopicChooserScreenStarter = object : TopicChooserScreenStarter {
        @Composable
        override fun AddTopicChooserScreen(
            topicId: Long,
            onBackClicked: () -> Unit,
            onChosen: (Long) -> Unit,
        ) {
            // The viewModel initializer runs only when the current ViewModelStoreOwner holds no
            // TopicChooserViewModel yet. On recomposition, or on a later call with another
            // topicId, the stored instance is returned and the new topicId is not applied.
            val vm = viewModel<TopicChooserViewModel> {
                topicChooserViewModelFactory.create(topicId)
            }
            // onChosen is forwarded as onTopicChosen, so the caller receives the Long value the
            // chooser screen reports.
            TopicChooserScreen(
                viewModel = vm,
                onBackClicked = onBackClicked,
                onTopicChosen = onChosen,
            )
        }
    }

    @Provides fun topicRepository(): TopicRepository = topicRepository

    @Provides fun updateTopicsUseCase(): UpdateTopicsUseCase = updateTopicsUseCase

    /**
     * The return type is inferred from the field, so the binding key is UploadFileUseCase, the
     * same as if it were declared explicitly.
     */
    @Provides fun uploadFileUseCase() = uploadFileUseCase

    /**
     * A new provider is built on each request around the injected AndropovModelMapper, which
     * Dagger must be able to obtain from this graph.
     */
    @Provides fun applyContentToMediaBlockProvider(
        andropovModelMapper: AndropovModelMapper,
    ): ApplyContentToMediaBlockProvider = ApplyContentToMediaBlockProvider(andropovModelMapper)

    @Provides fun audioPlayer(): AudioPlayer = audioPlayer

    @Provides fun avatarProvider(): AvatarProvider = avatarProvider

    @Provides fun buttonCrossScreenRepository(): ButtonCrossScreenRepository = ButtonCrossScreenRepository()

    /**
     * The application context from the constructor is the only Context binding here, and
     * fileContentResolver below receives it through this method.
     */
    @Provides fun context(): Context = appContext

    @Provides fun editButtonScreenStarter(
        editButtonViewModelFactory: EditButtonViewModel.Factory
    ): EditButtonScreenStarter = object : EditButtonScreenStarter {
        @Composable
        override fun AddEditButtonScreen(onBackClicked: () -> Unit) {
            // The parameterless create() runs only for the first EditButtonViewModel in the owner,
            // and later calls reuse that instance. The quiz and person starters follow the same
            // rule.
            val vm = viewModel<EditButtonViewModel> {
                editButtonViewModelFactory.create()
            }
            EditButtonScreen(
                viewModel = vm,
                onBackClicked = onBackClicked,
            )
        }
    }

    @Provides fun editPersonScreenStarter(
        editPersonViewModelFactory: EditPersonViewModel.Factory
    ): EditPersonScreenStarter = object : EditPersonScreenStarter {
        @Composable
        override fun AddEditPersonScreen(onBackClicked: () -> Unit) {
            val vm = viewModel<EditPersonViewModel> {
                editPersonViewModelFactory.create()
            }
            EditPersonScreen(
                viewModel = vm,
                onBackClicked = onBackClicked,
            )
        }
    }

    @Provides fun editQuizScreenStarter(
        editQuizViewModelFactory: EditQuizViewModel.Factory
    ): EditQuizScreenStarter = object : EditQuizScreenStarter {
        @Composable
        override fun AddEditQuizScreen(onBackClicked: () -> Unit) {
            val vm = viewModel<EditQuizViewModel> {
                editQuizViewModelFactory.create()
            }
            EditQuizScreen(
                viewModel = vm,
                onBackClicked = onBackClicked,
            )
        }
    }

    @Provides fun editorNavScreenDataProvider(): EditorNavScreenDataProvider = editorNavScreenDataProvider

    @Provides fun editorScreenStarter(
        editorViewModelFactory: EditorViewModel.Factory
    ): EditorScreenStarter = object : EditorScreenStarter {
        // Each click callback is invoked from inside EditorScreen, while the caller decides where
        // it navigates. The topic callback takes a Long.
        @Composable
        override fun AddEditorScreen(
            postId: Long,
            topicId: Long,
            draftId: Long?,
            onChangeTopicClicked: (Long) -> Unit,
            onEditQuizClicked: () -> Unit,
            onEditPersonClicked: () -> Unit,
            onEditButtonClicked: () -> Unit,
        ) {
            // The factory receives postId, topicId and the nullable draftId only when the owner
            // has no EditorViewModel yet. A later call with different ids gets the existing view
            // model, still holding the ids it was created with.
            val vm: EditorViewModel = viewModel {
                editorViewModelFactory.create(
                    postId = postId,
                    topicId = topicId,
                    draftId = draftId,
                )
            }
            // topicId is used twice: once inside the view model and once as editorTopicId passed
            // straight to the screen. After a reuse, the two can differ.
            EditorScreen(
                viewModel = vm,
                editorTopicId = topicId,
                onChangeTopicClicked = onChangeTopicClicked,
                onEditQuizClicked = onEditQuizClicked,
                onEditPersonClicked = onEditPersonClicked,
                onEditButtonClicked = onEditButtonClicked,
            )
        }
    }

    @Provides fun editorSettingsProvider(): EditorSettingsProvider = editorSettingsProvider

    @Provides fun extractLinkUseCase(): ExtractLinkUseCase = extractLinkUseCase

    /**
     * Takes the Context binding rather than the field and wraps that context's ContentResolver.
     * Each injection gets its own FileContentResolver.
     */
    @Provides fun fileContentResolver(context: Context): FileContentResolver {
        return FileContentResolver(context.contentResolver)
    }

    @Provides fun flavorConfiguration(): FlavorConfiguration = flavorConfiguration

    /**
     * Uses the same dispatcher and repository pair as the update and publish use cases, so all
     * three run their repository work on ioCoroutineDispatcher.
     */
    @Provides fun getPostHistoryVersionsUseCase(): GetPostHistoryVersionsUseCase {
        return GetPostHistoryVersionsUseCase(ioCoroutineDispatcher, editorRepository)
    }

    /**
     * CommonBlockMapper is injected, while the dispatcher and repository come from the module's
     * fields. The named arguments keep the three constructor parameters matched.
     */
    @Provides fun getEditorPostUseCase(
        commonBlockMapper: CommonBlockMapper,
    ): GetEditorPostUseCase = GetEditorPostUseCase(
        ioCoroutineDispatcher = ioCoroutineDispatcher,
        editorRepository = editorRepository,
        commonBlockMapper = commonBlockMapper,
    )

    @Provides fun gson(): Gson = gson

    /**
     * The pattern passed to the module decides which links count as valid. Swapping the Regex
     * changes link validation across the whole editor without touching the use case.
     */
    @Provides fun isLinkValidUseCase(): IsLinkValidUseCase = IsLinkValidUseCase(linkRegex)

    @Provides fun mediaOpenerDelegate(): MediaOpenerDelegate = mediaOpenerDelegate

    @Provides fun navigationEventBus(): NavigationEventBus = navigationEventBus

    /**
     * normalizedTextConfig() is called on each request, so every new NormalizedTextProvider is
     * built from whatever the flavor configuration returns at that moment.
     */
    @Provides fun normalizedTextProvider(): NormalizedTextProvider {
        return NormalizedTextProvider(flavorConfiguration.normalizedTextConfig())
    }

    @Provides fun personCrossScreenRepository(): PersonCrossScreenRepository = PersonCrossScreenRepository()

    @Provides fun postEditor(): PostEditor = PostEditor()

    /**
     * Depends on the normalizedTextProvider binding above, so each PreparePostUseCase gets its own
     * freshly built provider along with the injected CommonBlockMapper.
     */
    @Provides fun preparePostUseCase(
        commonBlockMapper: CommonBlockMapper,
        normalizedTextProvider: NormalizedTextProvider,
    ): PreparePostUseCase = PreparePostUseCase(
        ioCoroutineDispatcher = ioCoroutineDispatcher,
        commonBlockMapper = commonBlockMapper,
        normalizedTextProvider = normalizedTextProvider
    )

    /**
     * Built like the update and history use cases, from ioCoroutineDispatcher and
     * editorRepository.
     */
    @Provides fun publishPostUseCase(): PublishPostUseCase {
        return PublishPostUseCase(ioCoroutineDispatcher, editorRepository)
    }

    @Provides fun quizCrossScreenRepository(): QuizCrossScreenRepository = QuizCrossScreenRepository()

    @Module
    interface BindsModule {
        @Binds fun blocksUiProviderDelegate(impl: BlocksUiProviderDelegateImpl): BlocksUiProviderDelegate
        @Binds fun mediaUploaderDelegate(impl: MediaUploaderDelegateImpl): MediaUploaderDelegate
        @Binds fun editorToolsDelegate(impl: EditorToolsDelegateImpl): EditorToolsDelegate
        @Binds fun audioUploaderDelegate(impl: AudioUploaderDelegateImpl): AudioUploaderDelegate
        @Binds fun linkParserDelegate(impl: LinkParserDelegateImpl): LinkParserDelegate
        @Binds fun versionHistoryDelegate(impl: VersionHistoryDelegateImpl): VersionHistoryDelegate
        @Binds fun editorToolbarDelegate(impl: EditorToolbarDelegateImpl): EditorToolbarDelegate
    }
}
