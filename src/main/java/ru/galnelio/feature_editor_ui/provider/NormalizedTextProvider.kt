/*
 * Rewrites text in editor blocks so that links wrapped in the redirect URL become the link target
 * itself. unwrapRedirect finds each redirect URL, takes its to= value and URL-decodes it as UTF-8.
 * normalizeBlocks walks a block list and returns a new list in the same order, passing every
 * text-bearing field through unwrapRedirect.
 */
package ru.galnelio.feature_editor_ui.provider

import java.net.URLDecoder

import javax.inject.Inject

import ru.galnelio.core_configuration.FlavorConfiguration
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
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.block.UnsupportedBlock

class NormalizedTextProvider @Inject constructor(
    flavorConfiguration: FlavorConfiguration
) {
    /**
     * Group 1 captures the to= value up to a quote, whitespace or angle bracket, and the match
     * must end with &postId and optional digits. Because & is allowed in the group, the greedy
     * capture backtracks to the last &postId.
     */
    private val redirectRegex = Regex(
        "https?://api.platform.example/v[0-9.]+/redirect\\?to=([^\"\\s<>]+)&postId=[0-9]*"
    )

    fun unwrapRedirect(text: String): String {
        // Returns the same String instance when nothing matches, skipping the replace pass.
        if (!redirectRegex.containsMatchIn(text)) return text

        // The whole match, including scheme, host and postId, becomes the decoded link; for
        // example ...redirect?to=a%20b+c&postId=7 becomes a b c, since URLDecoder also turns +
        // into a space.
        return redirectRegex.replace(text) { match ->
            val link = match.groupValues[1]
            // Falls back to the undecoded link when decoding fails
            runCatching {
                // Decodes only the unwrapped link, and a malformed percent sequence throws
                // IllegalArgumentException.
                URLDecoder.decode(link, Charsets.UTF_8.name())
            }.getOrDefault(link)
        }
    }

    /**
     * The when below has no else branch, so adding a CommonBlock subtype fails to compile until it
     * gets a branch here.
     */
    fun normalizeBlocks(blocks: ArrayList<CommonBlock>): ArrayList<CommonBlock> = arrayListOf<CommonBlock>().apply {
        for (block in blocks) {
            // Blocks in the first group are added as the same instance; the others are copies with
            // only the listed fields rewritten. For example, a QuizBlock gets a new title and new
            // option texts, and its other option fields are kept.
            add(
                when (block) {
                    is AudioBlock,
                    is ButtonBlock,
                    is CodeBlock,
                    is DividerBlock,
                    is EmbedBlock,
                    is LinkBlock,
                    is UnsupportedBlock -> block
                    is HeaderBlock -> block.copy(text = unwrapRedirect(block.text))
                    is ListBlock -> block.copy(items = block.items.map { unwrapRedirect(it) })
                    is MediaBlock -> block.copy(html = unwrapRedirect(block.html))
                    is PersonBlock -> block.copy(
                        title = unwrapRedirect(block.title),
                        description = unwrapRedirect(block.description)
                    )
                    is QuizBlock -> block.copy(
                        title = unwrapRedirect(block.title),
                        options = block.options.map { it.copy(text = unwrapRedirect(it.text)) }
                    )
                    is QuoteBlock -> block.copy(
                        html = unwrapRedirect(block.html),
                        summaryHtml = unwrapRedirect(block.summaryHtml)
                    )
                    is TelegramBlock -> block.copy(description = unwrapRedirect(block.description))
                    is TypographyBlock -> block.copy(html = unwrapRedirect(block.html))
                }
            )
        }
    }
}
