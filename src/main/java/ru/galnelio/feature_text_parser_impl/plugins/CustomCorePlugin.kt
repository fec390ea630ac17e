/*
 * Sets up Markwon so that only block quotes are parsed as blocks, links get MutableLinkSpanImpl
 * spans and send clicks to linkClickResolver, and emphasis is printed with its delimiters as plain
 * text. Markdown is pre-escaped first so backslashes and code fences come through literally.
 * Custom visitors replace the core ones for text, emphasis, links and block quotes.
 */
package ru.galnelio.feature_text_parser_impl.plugins

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.factory.BlockQuoteSpanFactory
import io.noties.markwon.core.factory.EmphasisSpanFactory
import io.noties.markwon.core.factory.StrongEmphasisSpanFactory

import org.commonmark.node.BlockQuote
import org.commonmark.node.Emphasis
import org.commonmark.node.Link
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.parser.Parser

import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.feature_text_parser_impl.customSpans.MutableLinkSpanFactory

import unnamed.NoOpNodeVisitor

class CustomCorePlugin (
    private val themeResourcesProvider: ThemeResourcesProvider,
    private val linkClickResolver: LinkClickResolver,
) : AbstractMarkwonPlugin() {

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // Default span factories for these tag types
        builder.setFactory(BlockQuote::class.java, BlockQuoteSpanFactory())
        // The emphasis visitors below never call setSpansForNode, so these factories are not
        // applied by them.
        builder.setFactory(Emphasis::class.java, EmphasisSpanFactory())
        builder.setFactory(StrongEmphasis::class.java, StrongEmphasisSpanFactory())

        // Links get a custom spanFactory
        builder.setFactory(Link::class.java, MutableLinkSpanFactory(themeResourcesProvider))
    }

    // Escapes backslashes and code fences
    override fun processMarkdown(markdown: String): String = markdown
        .replace("\\", "\\\\")
        .replace("```", "\\`\\`\\`")

    /**
     * Restricts commonmark's block parsers to block quotes, so headings, lists and fenced code
     * stay paragraph text; inline parsing of emphasis and links is unaffected.
     */
    override fun configureParser(builder: Parser.Builder) {
        builder.enabledBlockTypes(setOf(BlockQuote::class.java))
    }

    /**
     * The view argument is ignored; only the clicked link string reaches Hyperlink.fromUrl.
     */
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // Replaces the default resolver. Every clicked link goes to linkClickResolver, parsed into
        // a Hyperlink.
        builder.linkResolver { view, link ->
            linkClickResolver.resolve(Hyperlink.fromUrl(link))
        }
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        // Appends each text node's raw literal straight to the output builder.
        builder.on(Text::class.java) { visitor, text ->
            visitor.builder().append(text.literal)
        }

        // Emphasis is not styled: its delimiters are written back around the children
        builder.on(StrongEmphasis::class.java) { visitor, strongEmphasis ->
            visitor.builder().append(strongEmphasis.openingDelimiter)
            // Children go between the two delimiters, so "**a**" renders as the unstyled text
            // "**a**".
            visitor.visitChildren(strongEmphasis)
            visitor.builder().append(strongEmphasis.closingDelimiter)
        }
        builder.on(Emphasis::class.java) { visitor, emphasis ->
            visitor.builder().append(emphasis.openingDelimiter)
            visitor.visitChildren(emphasis)
            // Не рендерим никакие компоненты тегов
            visitor.builder().append(emphasis.closingDelimiter)
        }
        // We provide no-op node visitor so the default one will not be triggered
        builder.on(Link::class.java, NoOpNodeVisitor())

        // Отключаем логику из CorePlugin
        builder.on(BlockQuote::class.java) { visitor, blockQuote ->
            visitor.blockStart(blockQuote)
            // The start offset is taken before the children are visited, so spans cover exactly
            // the quote's text, from this offset to the current end.
            val length = visitor.length()
            visitor.visitChildren(blockQuote)
            // The optional variant applies the BlockQuote factory registered above if one is set
            // and does nothing otherwise.
            visitor.setSpansForNodeOptional(blockQuote, length)
            // blockStart and blockEnd separate the quote from the surrounding blocks with line
            // breaks.
            visitor.blockEnd(blockQuote)
        }
    }

}
