/*
 * Builds a PostEditorModel from the editor's block list and post config, wrapped in a Result. The
 * title comes from the first TitleBlock and the repost reference from the first OriginalPostBlock.
 * Content blocks are filtered, normalized, then mapped back to the core model. Every other field
 * is copied from the config.
 */
package ru.galnelio.feature_editor_ui.usecase

import javax.inject.Inject
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_model.editor.RepostModel
import ru.galnelio.feature_editor_ui.mapper.CommonBlockMapper
import ru.galnelio.feature_editor_ui.post.PostConfig
import ru.galnelio.feature_editor_ui.post.block.AudioBlock
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.CodeBlock
import ru.galnelio.feature_editor_ui.post.block.CommonBlock
import ru.galnelio.feature_editor_ui.post.block.DividerBlock
import ru.galnelio.feature_editor_ui.post.block.EmbedBlock
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.LinkBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.OriginalPostBlock
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.block.PostBlock
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock
import ru.galnelio.feature_editor_ui.post.block.TitleBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.block.UnsupportedBlock
import ru.galnelio.feature_editor_ui.provider.NormalizedTextProvider
import ru.galnelio.osnova.usecase.UseCaseV2

class PreparePostUseCase @Inject constructor(
    private val commonBlockMapper: CommonBlockMapper,
    private val normalizedTextProvider: NormalizedTextProvider
) : UseCaseV2<PreparePostUseCase.Params, PostEditorModel>() {
    /**
     * runCatching turns any exception from the provider or mapper into a failed Result instead of
     * throwing to the caller.
     */
    override suspend fun execute(params: Params): Result<PostEditorModel> {
        return runCatching {
            // Only the first TitleBlock counts. With none, an empty string goes to unwrapRedirect.
            val title = normalizedTextProvider.unwrapRedirect(
                params.blocks.filterIsInstance<TitleBlock>().firstOrNull()?.text ?: ""
            )
            // This is null when no OriginalPostBlock exists, so a plain post gets null repostData.
            val reference = params.blocks.filterIsInstance<OriginalPostBlock>()
                .firstOrNull()
                ?.let { repostBlock ->
                    RepostModel.Reference(repostBlock.originalPostId)
                }
            // Only CommonBlock instances pass. Text-bearing kinds are dropped when blank: a
            // TypographyBlock whose html is only spaces disappears. Every other kind is kept
            // whatever its content. Survivors are copied into an ArrayList for normalizeBlocks,
            // and the normalized list is converted by revertAll.
            val blocks = params.blocks
                .filterIsInstance<CommonBlock>()
                .filter { block ->
                    when (block) {
                        is TypographyBlock -> block.html.isNotBlank()
                        is HeaderBlock -> block.text.isNotBlank()
                        is QuoteBlock -> block.html.isNotBlank()
                        is CodeBlock -> block.text.isNotBlank()
                        is ListBlock -> {
                            // For items ["", " "] nothing is left and the whole list block is
                            // dropped. One non-blank item keeps the block, and the block is kept
                            // unchanged, blank items included.
                            val noEmptyItems = block.items
                                .filter { it.isNotBlank() }
                            noEmptyItems.isNotEmpty() && noEmptyItems.any { it.isNotBlank() }
                        }
                        is MediaBlock,
                        is QuizBlock,
                        is DividerBlock,
                        is AudioBlock,
                        is ButtonBlock,
                        is PersonBlock,
                        is TelegramBlock,
                        is EmbedBlock,
                        is LinkBlock,
                        is UnsupportedBlock -> true
                    }
                }
                .let { blocks ->
                    normalizedTextProvider.normalizeBlocks(ArrayList(blocks))
                }
                .let { blocks ->
                    commonBlockMapper.revertAll(blocks)
                }

            // canEditIsAdult is passed through from the config.
            PostEditorModel(
                id = params.config.contentId,
                title = title,
                userId = params.config.userId,
                topicId = params.config.topicId,
                isPublished = params.config.isPublished,
                blocks = blocks,
                isAdult = params.config.isAdult,
                canEditIsAdult = params.config.canEditIsAdult,
                isUserPro = params.config.isUserPro,
                isModeratorFeature = params.config.isModeratorFeature,
                url = params.config.url,
                repostData = reference,
                currentVersionId = params.config.currentVersionId
            )
        }
    }

    /**
     * config supplies the ids and flags copied into the model. blocks is the full editor list,
     * including title and repost markers.
     */
    data class Params(
        val config: PostConfig,
        val blocks: List<PostBlock>
    )
}
