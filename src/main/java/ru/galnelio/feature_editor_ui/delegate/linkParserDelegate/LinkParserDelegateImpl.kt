/*
 * Watches the post editor for the typography block that holds focus and, when its plain text is a
 * valid link, turns that block into a richer one. Each focus change restarts the block stream
 * through transformLatest, and each emitted block is parsed to normalized text. A valid link
 * launches one job per block id, tracked in GlobalJobRegistry. The job resolves the link through a
 * cache backed by ExtractLinkUseCase, checks that the block is unchanged, and swaps in a link,
 * media, Telegram or button block. observeBlocks must be called before any handling, because the
 * scope and editor getters read fields that only it sets.
 */
package ru.galnelio.feature_editor_ui.delegate.linkParserDelegate

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_utils.jobRegistry.GlobalJobRegistry
import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper
import ru.galnelio.feature_editor_ui.mapper.TelegramAndropovModelMapper
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.CommonBlock
import ru.galnelio.feature_editor_ui.post.block.LinkBlock
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.ktx.getMediaPath
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase
import ru.galnelio.feature_text_parser_api.TextParser

class LinkParserDelegateImpl @Inject constructor (
    @ApplicationContext private val context: Context,
    private val extractLinkUseCase: ExtractLinkUseCase,
    private val textParser: TextParser,
    private val andropovModelMapper: AndropovModelMapper,
    private val telegramAndropovModelMapper: TelegramAndropovModelMapper,
    private val isLinkValidUseCase: IsLinkValidUseCase,
) : LinkParserDelegate {
    /**
     * Both references stay null until observeBlocks runs, so the getters below throw from
     * requireNotNull if they are used earlier.
     */
    private var scopeRef: CoroutineScope? = null
    private var editorRef: PostEditor? = null

    private val scope: CoroutineScope
        get() = requireNotNull(scopeRef)
    private val editor: PostEditor
        get() = requireNotNull(editorRef)

    /**
     * Keyed by the normalized link text. Only successful results are stored, so a failed lookup is
     * retried the next time the block is handled. Nothing in this class removes entries.
     */
    private val linkModelCache = mutableMapOf<String, AndropovModel>()

    /**
     * A cache hit returns without calling the use case. A failure is passed back to the caller
     * unchanged and is not cached.
     */
    private suspend fun extractLink(link: String): Result<AndropovModel> {
        linkModelCache[link]?.let { return Result.success(it) }

        val result = extractLinkUseCase(link)
        if (result.isSuccess) {
            linkModelCache[link] = result.getOrThrow()
        }

        return result
    }

    override fun observeBlocks(
        scope: CoroutineScope,
        editor: PostEditor,
    ) {
        // The fields are set before collection starts, because handleBlock reaches the editor and
        // scope only through these references.
        this.editorRef = editor
        this.scopeRef = scope

        // Follows the typography block that currently holds the focus
        editor.focusStateFlow.transformLatest { focusState ->
            emitAll(
                editor.blocksFlow.mapNotNull { list ->
                    list.find { focusState?.focusId == it.id && it is TypographyBlock } as? TypographyBlock
                },
            )
        }.onEach { block -> handleBlock(block) }.launchIn(scope)
    }

    /**
     * Blank text is ignored. Text that passes isLinkValidUseCase may start a job, and any other
     * non-blank text cancels a pending job for the same block id.
     */
    private fun handleBlock(block: TypographyBlock) {
        val text = textParser.parseHtml(block.html).normalizedText
        if (text.isNotBlank()) {
            val id = block.id
            if (isLinkValidUseCase(text)) {
                // While a job is registered under this block id, later emissions for the block
                // start no second extraction.
                val existingJob = GlobalJobRegistry.find(id)
                if (existingJob == null) {
                    GlobalJobRegistry.register(id, scope.launch {
                        val model = extractLink(text).getOrNull() ?: return@launch
                        // The block may have been removed while the link was being resolved; in
                        // that case nothing is replaced.
                        val blockNow = editor.postBlocks.findBlockById(id) ?: return@launch
                        // If the block no longer equals the one that started the job, for example
                        // because the user kept typing, the result is dropped instead of
                        // overwriting newer content.
                        if (blockNow != block) return@launch

                        // Audio has no block type here, so the text block is left as it is.
                        val newBlock: CommonBlock = when (val data = model.data) {
                            is AndropovModel.Data.Link -> {
                                LinkBlock(
                                    id = id,
                                    data = data,
                                )
                            }
                            is AndropovModel.Data.Media.Movie,
                            is AndropovModel.Data.Media.Image,
                            is AndropovModel.Data.Video,
                            -> {
                                // The mapped media model provides both the single item's path and
                                // its model, and the new block starts with empty html.
                                val mediaModel = andropovModelMapper.convert(model)
                                MediaBlock(
                                    id = id,
                                    items = ImmutableList(listOf(MediaBlock.Item(mediaModel.getMediaPath(), mediaModel))),
                                    html = "",
                                )
                            }
                            is AndropovModel.Data.Telegram -> {
                                // The Telegram block starts with an empty description, and its
                                // data comes from the Telegram mapper.
                                TelegramBlock(
                                    id = id,
                                    description = "",
                                    data = telegramAndropovModelMapper.convert(model),
                                )
                            }
                            is AndropovModel.Data.UniversalBox -> {
                                ButtonBlock(
                                    id = id,
                                    // button title string resource depends on the service
                                    text = when (data.service) {
                                        // The when has no else branch, so every service value must
                                        // map to a button title here.
                                        AndropovModel.Data.UniversalBox.Service.SPOTIFY -> context.getString(R.string.editor_button_spotify)
                                        AndropovModel.Data.UniversalBox.Service.YANDEX_MUSIC -> context.getString(R.string.editor_button_yamusic)
                                    },
                                    data = ButtonBlock.Data.AndropovUniversalBox(
                                        service = data.service,
                                        id = data.boxData.id,
                                        url = data.boxData.url,
                                        src = data.boxData.src,
                                        type = data.boxData.type,
                                        dataEncoded = data.boxData.dataEncoded,
                                    )
                                )
                            }
                            is AndropovModel.Data.Audio -> return@launch
                        }

                        // The new block keeps the old id, so the focus id can still be compared
                        // against it below.
                        editor.replaceBlock(id, newBlock)

                        // Focus is read after the replacement because the user may have moved
                        // focus while the link was being resolved.
                        val focusState = editor.focusStateFlow.value
                        if (newBlock is ButtonBlock && focusState?.focusId == id) {
                            // An empty text block is added after a button only when the button
                            // replaced the block that still has focus.
                            editor.insertTextAfter(block.id, "")
                        }
                    })
                }
            } else {
                // Text that is not a valid link cancels any pending extraction for this block, so
                // an outdated result cannot replace the new text.
                GlobalJobRegistry.find(id)?.cancel()
            }
        }
    }
}
