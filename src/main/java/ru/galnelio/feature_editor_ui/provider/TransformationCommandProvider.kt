/*
 * Builds the editor command that turns one post block into a block of another type, without
 * running it. A fixed table maps each (current block class, target class) pair to a command
 * constructor that takes the block id and the shared PostBlocks. transformBlock finds the block,
 * looks up its pair and calls the matching constructor. A missing block or an unsupported pair is
 * logged at debug level and gives null.
 */
package ru.galnelio.feature_editor_ui.provider

import java.util.NoSuchElementException
import kotlin.reflect.KClass
import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.command.HeaderToListCommand
import ru.galnelio.feature_editor_ui.command.HeaderToQuoteCommand
import ru.galnelio.feature_editor_ui.command.HeaderToTypographyCommand
import ru.galnelio.feature_editor_ui.command.QuoteToHeaderCommand
import ru.galnelio.feature_editor_ui.command.QuoteToListCommand
import ru.galnelio.feature_editor_ui.command.QuoteToTypographyCommand
import ru.galnelio.feature_editor_ui.command.TypographyToHeaderCommand
import ru.galnelio.feature_editor_ui.command.TypographyToListCommand
import ru.galnelio.feature_editor_ui.command.TypographyToQuoteCommand
import ru.galnelio.feature_editor_ui.exception.TransformationException
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.PostBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import timber.log.Timber

@Suppress("ComplexCondition")
class TransformationCommandProvider(
    private val postBlocks: PostBlocks
) {

    /**
     * Keys hold exact runtime classes, so a subclass of a listed block would not match. ListBlock
     * appears only as a target, and no pair maps a class to itself. Converting from a list, or
     * into the same type, therefore finds no entry.
     */
    private val commandMap: Map<Pair<KClass<out PostBlock>, KClass<out PostBlock>>, ((String, PostBlocks) -> Command)> = mapOf(
        // Typography to Quote
        Pair(TypographyBlock::class, QuoteBlock::class) to ::TypographyToQuoteCommand,

        // Typography to Header
        Pair(TypographyBlock::class, HeaderBlock::class) to ::TypographyToHeaderCommand,

        // Typography to List
        Pair(TypographyBlock::class, ListBlock::class) to ::TypographyToListCommand,

        // Header to typography
        Pair(HeaderBlock::class, TypographyBlock::class) to ::HeaderToTypographyCommand,

        // Header to quote
        Pair(HeaderBlock::class, QuoteBlock::class) to ::HeaderToQuoteCommand,

        // Header to list
        Pair(HeaderBlock::class, ListBlock::class) to ::HeaderToListCommand,

        // Quote to header
        Pair(QuoteBlock::class, HeaderBlock::class) to ::QuoteToHeaderCommand,

        // Quote to typography
        Pair(QuoteBlock::class, TypographyBlock::class) to ::QuoteToTypographyCommand,

        // Quote to list
        Pair(QuoteBlock::class, ListBlock::class) to ::QuoteToListCommand
    )

    /**
     * Returns null instead of throwing, so callers must handle a null command.
     */
    fun transformBlock(
        blockId: String,
        newBlockClass: KClass<out PostBlock>
    ): Command? {
        // A non-null result that is not a PostBlock makes this cast throw ClassCastException.
        val block = postBlocks.findBlockById(blockId) as PostBlock?

        if (block == null) {
            // Timber.tag applies only to the next log call. An empty tag is used when simpleName is
            // null.
            Timber.tag(Editor::class.simpleName ?: "")
            Timber.d(
                NoSuchElementException("Block with id ${blockId} was not found. newBlockClass:$newBlockClass. list size:${postBlocks.blockCount()}")
            )
            return null
        }

        // Example: a HeaderBlock with newBlockClass QuoteBlock::class selects
        // ::HeaderToQuoteCommand.
        val command = commandMap[Pair(block::class, newBlockClass)]

        if (command == null) {
            Timber.tag(Editor::class.simpleName ?: "")
            // The exception is only logged as the message payload and is never thrown.
            Timber.d(
                TransformationException("Can't transform block from ${block::class} into $newBlockClass")
            )
            return null
        }

        // The command receives the same PostBlocks instance this provider holds. It is returned
        // unexecuted, so the caller decides when to run it.
        return command(blockId, postBlocks)
    }
}
