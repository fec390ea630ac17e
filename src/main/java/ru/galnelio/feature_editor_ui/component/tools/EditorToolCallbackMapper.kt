/*
 * Turns each editor tool model into its toolbar icon by matching the tool's concrete type to a
 * drawable and to one callback from EditorToolsCallbacks. Bold, italic and link go through
 * ClickableToolIcon, with a tint and an enabled flag computed here. The other tools, except
 * DragTool, go through ToolIcon, which derives both values from the tool state itself. DragTool
 * draws nothing. The callbacks object is only read, and each tap is passed straight to the
 * matching callback with no wrapping.
 */
package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.runtime.Composable
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks
import ru.galnelio.feature_editor_ui.post.tool.AudioTool
import ru.galnelio.feature_editor_ui.post.tool.BoldTool
import ru.galnelio.feature_editor_ui.post.tool.ButtonTool
import ru.galnelio.feature_editor_ui.post.tool.DragTool
import ru.galnelio.feature_editor_ui.post.tool.CodeTool
import ru.galnelio.feature_editor_ui.post.tool.EditorTool
import ru.galnelio.feature_editor_ui.post.tool.GalleryTool
import ru.galnelio.feature_editor_ui.post.tool.Header2Tool
import ru.galnelio.feature_editor_ui.post.tool.Header3Tool
import ru.galnelio.feature_editor_ui.post.tool.HeaderTool
import ru.galnelio.feature_editor_ui.post.tool.ItalicTool
import ru.galnelio.feature_editor_ui.post.tool.LinkTool
import ru.galnelio.feature_editor_ui.post.tool.ListTool
import ru.galnelio.feature_editor_ui.post.tool.OrderedListTool
import ru.galnelio.feature_editor_ui.post.tool.PersonTool
import ru.galnelio.feature_editor_ui.post.tool.QuizTool
import ru.galnelio.feature_editor_ui.post.tool.QuoteTool
import ru.galnelio.feature_editor_ui.post.tool.SeparatorTool
import ru.galnelio.feature_editor_ui.post.tool.ToolState
import ru.galnelio.feature_editor_ui.post.tool.TypographyTool
import ru.galnelio.feature_editor_ui.post.tool.UnorderedListTool

/**
 * Each call emits at most one icon, so the caller decides layout and order. A DISABLED tool still
 * takes its slot and is drawn in the secondary colour with taps ignored, while a DragTool takes no
 * slot at all.
 */
@Composable
internal fun renderTool(
    tool: EditorTool,
    callbacks: EditorToolsCallbacks
) {
    // The tint is computed once, before the type match, so the three text-style branches can pass
    // it in. The ToolIcon branches ignore this value and get the same colour again from the state.
    // For example, an ACTIVE BoldTool gets the accent colour and enabled true, just as ToolIcon
    // would give it.
    val color = tool.state.toolStateColor()
    // The first matching branch wins, so branch order only matters if one tool class extends
    // another. There is no else branch. If EditorTool is sealed, a new subtype must be added here
    // before this compiles. Otherwise, an unmatched tool simply draws nothing.
    when (tool) {
        is BoldTool -> ClickableToolIcon(
            iconId = R.drawable.ic_tool_bold,
            enabled = tool.state != ToolState.DISABLED,
            color = color,
            onClick = callbacks.onTransformToBold
        )
        is ItalicTool -> ClickableToolIcon(
            iconId = R.drawable.ic_tool_italic,
            enabled = tool.state != ToolState.DISABLED,
            color = color,
            onClick = callbacks.onTransformToItalic
        )
        is LinkTool -> ClickableToolIcon(
            iconId = R.drawable.ic_tool_link,
            enabled = tool.state != ToolState.DISABLED,
            color = color,
            onClick = callbacks.onTransformToLink
        )

        is GalleryTool -> ToolIcon(
            iconId = R.drawable.ic_tool_gallery,
            state = tool.state,
            onClick = callbacks.onOpenGalleryClicked
        )
        is SeparatorTool -> ToolIcon(
            iconId = R.drawable.ic_tool_divider,
            state = tool.state,
            onClick = callbacks.onAddDividerClicked
        )

        is HeaderTool -> ToolIcon(
            iconId = R.drawable.ic_tool_styles,
            state = tool.state,
            onClick = callbacks.onTransformToHeader
        )
        is Header2Tool -> ToolIcon(
            iconId = R.drawable.ic_tool_header2,
            state = tool.state,
            onClick = callbacks.onHeader2Clicked
        )
        is Header3Tool -> ToolIcon(
            iconId = R.drawable.ic_tool_format,
            state = tool.state,
            onClick = callbacks.onHeader3Clicked
        )
        is ListTool -> ToolIcon(
            iconId = R.drawable.ic_tool_label,
            state = tool.state,
            onClick = callbacks.onTransformToList
        )
        is OrderedListTool -> ToolIcon(
            iconId = R.drawable.ic_edit_type,
            state = tool.state,
            onClick = callbacks.onOrderedListClicked
        )
        is QuoteTool -> ToolIcon(
            iconId = R.drawable.ic_tool_quote,
            state = tool.state,
            onClick = callbacks.onTransformToQuote
        )
        is TypographyTool -> ToolIcon(
            iconId = R.drawable.ic_tool_text,
            state = tool.state,
            onClick = callbacks.onTransformToTypography
        )
        is UnorderedListTool -> ToolIcon(
            iconId = R.drawable.ic_tool_type,
            state = tool.state,
            onClick = callbacks.onUnorderedListClicked
        )

        is AudioTool -> ToolIcon(
            iconId = R.drawable.ic_tool_music,
            state = tool.state,
            onClick = callbacks.onOpenAudioGalleryClicked
        )
        is QuizTool -> ToolIcon(
            iconId = R.drawable.ic_tool_poll,
            state = tool.state,
            onClick = callbacks.onAddQuizClicked
        )
        is PersonTool -> ToolIcon(
            iconId = R.drawable.ic_tool_person,
            state = tool.state,
            onClick = callbacks.onAddPersonClicked
        )
        is CodeTool -> ToolIcon(
            iconId = R.drawable.ic_tool_code,
            state = tool.state,
            onClick = callbacks.onAddCodeClicked
        )
        is ButtonTool -> ToolIcon(
            iconId = R.drawable.ic_tool_button,
            state = tool.state,
            onClick = callbacks.onAddButtonClicked
        )
        // Dragging is started from the contextual menu, not from the tools bar.
        is DragTool -> Unit
    }
}
