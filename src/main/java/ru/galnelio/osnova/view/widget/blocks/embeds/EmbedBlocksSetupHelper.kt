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

import unnamed.ColorAndCodeLambda
import unnamed.EmbedBlockAccessor

/**
 * Holds one listener per block kind, together with the shared context and colours used to set up
 * embeds.
 */
class EmbedBlocksSetupHelper(
    val context: Context,
    json: Json,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    val embedListener: EmbedBlockView.Listener,
    val quizListener: QuizBlockView.Listener,
    val buttonListener: ButtonBlockView.Listener,
    val unsupportedListener: UnsupportedBlockView.Listener,
    val codeListener: CodeBlockView.Listener,
    val textListener: EmbedBlockAccessor,
    val incutListener: ColorAndCodeLambda,
    val personListener: EmbedBlockAccessor,
) {
    /**
     * Built once per helper and reused for every embed it lays out.
     */
    val layoutParamsBuilder = EmbedsLayoutParamsBuilder(context)
}
