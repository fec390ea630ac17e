/*
 * Gathers what an embed's block views need: a context, dynamic colours, and one listener per block
 * type. It also holds callbacks that supply the media width, a tag for each created view, and the
 * embed's current data, so these are read on demand. json is only a constructor parameter and is
 * not kept.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds

import android.content.Context

import kotlinx.serialization.json.Json

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.view.widget.blocks.ButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.CodeBlockView
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView

import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.view.widget.blocks.base.BlockData

class EmbedBlocksSetupHelper(
    val context: Context,
    json: Json,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val listener: EmbedBlockView.Listener?,
    val quizListener: QuizBlockView.Listener?,
    val buttonListener: ButtonBlockView.Listener?,
    val unsupportedBlockListener: UnsupportedBlockView.Listener?,
    val codeBlockListener: CodeBlockView.Listener?,
    /** Width available to media of the embed. */
    val textListener: () -> Int,
    /** Tag of the view made for a block (type, index). */
    val incutListener: (DBBlock.Type, Int) -> String,
    /** The embed's current data. */
    val personListener: () -> BlockData<EmbedEntryPojo?>,
) {
    /**
     * Built once from the same context when the helper is created, so every block of the embed
     * shares one builder.
     */
    val layoutParamsBuilder = EmbedsLayoutParamsBuilder(context)
}
