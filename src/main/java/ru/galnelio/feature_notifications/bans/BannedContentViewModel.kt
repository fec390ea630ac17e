/*
 * Loads the banned entity named by the assisted param once, at construction, and exposes what the
 * screen needs as Compose state and flows. The title and the parsed message come straight from the
 * param and never change afterwards. The message is turned into an AnnotatedString whose links use
 * the theme's link color. contentState starts as Loading and then becomes a Comment or Post
 * content state on success. On failure it becomes Idle and a ShowErrorDialog action is published.
 * actions holds a single pending action, so a newer value replaces an unread one.
 */
package ru.galnelio.feature_notifications.bans

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_model.notifications.bannedContent.BannedContent
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.asText
import ru.galnelio.domain_notifications.usecase.GetBannedContentUseCase
import ru.galnelio.feature_comment.mapper.CommentUiMapper
import ru.galnelio.feature_notifications.R
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.feature_notifications.bans.model.BannedContentState
import ru.galnelio.feature_post.mapper.PostUiMapper
import ru.galnelio.feature_post.ui.model.EmbedBlockUi
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.osnova.ktx.getServiceExceptionMessage

/**
 * Hilt builds this view model only through Factory, so the param comes from the caller at creation
 * rather than from the dependency graph.
 */
@HiltViewModel(assistedFactory = BannedContentViewModel.Factory::class)
class BannedContentViewModel @AssistedInject constructor(
    @Assisted private val param: BannedContentParam,
    private val getBannedContentUseCase: GetBannedContentUseCase,
    private val postUiMapper: PostUiMapper,
    private val commentUiMapper: CommentUiMapper,
    textParser: TextParser,
    themeResourcesProvider: ThemeResourcesProvider,
) : ViewModel() {

    /**
     * Requests for the screen to act on; ShowErrorDialog carries a Text so it can hold either a
     * server-provided string or a string resource.
     */
    sealed interface Action {
        data class ShowErrorDialog(val message: Text) : Action
        data object NavigateBack : Action
    }

    /**
     * Hilt implements this; the caller passes the screen param and gets a view model bound to it.
     */
    @AssistedFactory
    interface Factory {
        fun create(param: BannedContentParam): BannedContentViewModel
    }

    // Banned content title
    val titleState: MutableState<String> = mutableStateOf(param.title.orEmpty())
    // Banned content message text
    val formattedTextState: MutableState<AnnotatedString> = mutableStateOf(
        textParser.toAnnotatedString(
            param.message.orEmpty(),
            HtmlLinksMetadata(
                themeResourcesProvider.getThemeColor(R.color.link),
                24,
                true
            )
        )
    )

    /**
     * Null means no pending action. Being internal, it can be written from the same module,
     * including back to null.
     */
    internal val mutableActions: MutableStateFlow<Action?> = MutableStateFlow(null)

    // State delivered to UI in order to perform specific actions
    val actions: StateFlow<Action?> = mutableActions.asStateFlow()

    /**
     * Starts as Loading, so the screen is in its loading state until the request in init
     * completes.
     */
    private val _contentState: MutableStateFlow<BannedContentState> = MutableStateFlow(BannedContentState.Loading)

    // State containing banned content if any
    val contentState: StateFlow<BannedContentState> = _contentState.asStateFlow()

    init {
        // Launched in viewModelScope, so the request runs once per view model instance and is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            // The entity type and id from param choose what is fetched. A comment is mapped
            // directly, while a post is wrapped in EmbedBlockUi together with its id.
            getBannedContentUseCase.invoke(
                GetBannedContentUseCase.Param(param.entityType, param.entityId)
            ).onSuccess { content ->
                val contentState = when (content) {
                    is BannedContent.Comment -> BannedContentState.Content.Comment(commentUiMapper.convert(content.comment))
                    is BannedContent.Post -> BannedContentState.Content.Post(EmbedBlockUi(content.post.id, postUiMapper.convert(content.post)))
                }
                // Assigned only after mapping finishes, so collectors see Loading followed by the
                // finished content.
                _contentState.value = contentState
            }.onFailure { ex ->
                val errorMessage = ex.getServiceExceptionMessage()?.asText()
                    ?: Text.Resource(R.string.error_general)
                // Uses the service message when the exception yields one; otherwise it falls back
                // to the general error string resource.
                mutableActions.value = Action.ShowErrorDialog(errorMessage)
                // Leaves Loading on failure too, so contentState does not remain Loading once the
                // request has finished.
                _contentState.value = BannedContentState.Idle
            }
        }
    }
}
