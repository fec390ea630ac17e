/*
 * Maps each editor block model to the composable that draws it, and turns user actions into calls
 * on EditorBlockCallbacks. renderBlock branches on the block's variant and wraps most handlers so
 * they pass the block itself as the first argument, which tells the callbacks which block fired.
 * Text variants go on to renderText, which sets per-variant length limits and focus flags.
 * renderText takes styles from textStyle for headers and plain typography, and from length
 * thresholds for quotes. textStyle throws for any other text variant.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.display
import ru.galnelio.core_theme.displaySmall
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_theme.headline
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.mediumTitleBold
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.exception.TextStylingException
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi.Text
import unnamed.themeColor

/**
 * Most children get the editable flag as their enabled or editable state. OriginalPost and
 * Unsupported receive no such flag, so they render the same either way.
 */
@Composable
fun EditorBlockUi.renderBlock(
  modifier: Modifier,
  editable: Boolean,
  blockCallbacks: EditorBlockCallbacks
) {
  // Read once and passed through unwrapped to Media and List, so selection events carry no block
  // reference, unlike the other handlers here.
  val onSelectionChanged = blockCallbacks.onSelectionChanged
  when (this) {
    is EditorBlockUi.Code -> {
      // Wrapping shown on screen comes from the model's isWrapped, so a toggle only appears after
      // the callbacks produce a block with the new value.
      EditorCode(
        modifier = modifier,
        code = code,
        maxLength = 5000,
        onLanguageClicked = { blockCallbacks.onLanguageClicked(this) },
        onTextChanged = { text -> blockCallbacks.onTextChanged(this, text) },
        onWrapToggled = { blockCallbacks.onWrapToggled(this) },
        wrapped = isWrapped,
        isEditable = editable
      )
    }
    is EditorBlockUi.Link -> {
      EditorLink(
        modifier = modifier,
        link = link,
        onLinkClicked = { blockCallbacks.onLinkClicked(this) },
        enabled = editable
      )
    }
    is EditorBlockUi.Media -> {
      // fillMaxWidth is appended to the caller's modifier, so media always spans the full width.
      // Caption editing follows the block's own isEditable, while blockEnabled follows the
      // editor-wide flag, so a caption can be locked inside an editable editor. The cancel handler
      // is passed as-is and gets no block.
      EditorMedia(
        modifier = modifier.fillMaxWidth(1f),
        text = info.text,
        entities = info.entities,
        media = media,
        isUploading = isUploading,
        isProcessing = isProcessing,
        textLength = 70,
        textEditable = isEditable,
        blockEnabled = editable,
        onRemoveMediaClicked = { blockCallbacks.onRemoveMediaClicked(this) },
        onTextChanged = { text -> blockCallbacks.onTextChanged(this, text) },
        onStartUploadingClicked = { blockCallbacks.onStartUploadingClicked(this) },
        onRetryMediaUploadingClicked = { blockCallbacks.onRetryMediaUploadingClicked(this) },
        onMediaProcessed = { blockCallbacks.onMediaProcessed(this) },
        onCancelMediaUploadingClicked = blockCallbacks.onCancelMediaUploadingClicked,
        onEntitiesChanged = { entities -> blockCallbacks.onEntitiesChanged(this, entities) },
        onEditMediaClicked = { blockCallbacks.onEditMediaClicked(this) },
        onSelectionChanged = onSelectionChanged,
      )
    }
    is EditorBlockUi.Audio -> {
      EditorAudioBlock(
        modifier = modifier,
        state = state,
        progress = progress,
        duration = duration,
        speed = speed,
        enabled = editable,
        onStop = { blockCallbacks.onStopClicked(this) },
        onPlay = { blockCallbacks.onPlayClicked(this) },
        onMove = { position -> blockCallbacks.onMove(this, position) },
        onAudioSelected = { blockCallbacks.onAudioSelected(this) }
      )
    }
    is EditorBlockUi.List -> {
      // Texts and entities are split into two parallel lists built from the same items in the same
      // order, so index i in both refers to one item. Indices reported by onTextChanged and
      // onNewItemRequest use that order. The delete request reports only the block, with no index.
      EditorList(
        modifier = modifier,
        items = ImmutableList(items.map { item -> item.text }),
        mentions = ImmutableList(items.map { item -> item.entities }),
        startIndex = startIndex,
        maxLength = 5000,
        isOrderedList = numbered,
        isEditable = editable,
        onClickChange = { value -> blockCallbacks.onClickToBlockChange(this, value) },
        onTextChanged = { index, text -> blockCallbacks.onListTextChanged(this, index, text) },
        onNewItemRequest = { index -> blockCallbacks.onNewItemOnIndexRequested(this, index) },
        onItemDeleteRequest = { blockCallbacks.onDeleteItemRequested(this) },
        onSelectionChanged = onSelectionChanged
      )
    }
    is EditorBlockUi.Quiz -> {
      // canPrivateAnswers is fed from the block's isAnswered value.
      EditorQuiz(
        modifier = modifier,
        quiz = question,
        answers = answers,
        canPrivateAnswers = isAnswered,
        onNewAnswerRequested = { blockCallbacks.onNewAnswerRequested(this) },
        onTogglePrivateClicked = { blockCallbacks.onTogglePrivateClicked(this) },
        isEditable = editable
      )
    }
    is EditorBlockUi.Divider -> {
      EditorDivider(
        modifier = modifier,
        onNewBlockRequested = { blockCallbacks.onNewBlockRequested(this) },
        isEditable = editable
      )
    }
    is EditorBlockUi.Button -> {
      // Both the background colour and the icon are chosen from the same type. MAIN gets null and
      // so shows no icon, while ACTION and LINK each get a drawable.
      EditorButton(
        modifier = modifier,
        backgroundColor = when (type) {
          EditorBlockUi.Button.Type.MAIN -> AppTheme.resolveColorScheme().mainButtonColor()
          EditorBlockUi.Button.Type.ACTION -> AppTheme.resolveColorScheme().actionButtonColor()
          EditorBlockUi.Button.Type.LINK -> AppTheme.resolveColorScheme().linkButtonColor()
        },
        // drawable resource ids
        icon = when (type) {
          EditorBlockUi.Button.Type.MAIN -> null
          EditorBlockUi.Button.Type.ACTION -> R.drawable.ic_editor_spotify
          EditorBlockUi.Button.Type.LINK -> R.drawable.ic_editor_yandex_music
        },
        isEditable = editable,
        isLoading = isLoading,
        text = text,
        onTextClicked = { blockCallbacks.onTextClicked(this) },
        onButtonClicked = { blockCallbacks.onButtonClicked(this) },
        onActionClicked = { blockCallbacks.onActionClicked(this) }
      )
    }
    is EditorBlockUi.Person -> {
      // The block's avatar and name fields map onto the photo and user parameters.
      PersonBlock(
        modifier = modifier,
        photo = avatar,
        user = name,
        subtitle = subtitle,
        isEditable = editable,
        onClick = { blockCallbacks.onClick(this) },
        onRemove = { blockCallbacks.onRemove(this) }
      )
    }
    is EditorBlockUi.Embed -> {
      EditorEmbed(
        modifier = modifier,
        embed = embed,
        isEditable = editable,
        onDelete = { blockCallbacks.onDelete(this) }
      )
    }
    is EditorBlockUi.OriginalPost -> {
      // Only the post state is passed, with no editable flag and no callbacks, so this block is
      // display-only.
      EditorOriginalPost(
        modifier = modifier,
        post = state
      )
    }
    is EditorBlockUi.Telegram -> {
      // The text is capped at 70 characters, the same cap the media caption uses.
      EditorTelegram(
        modifier = modifier,
        state = telegram,
        isRebuilding = isRebuilding,
        textLength = 70,
        onRebuildClicked = { blockCallbacks.onRebuildClicked(this) },
        onAutoRebuildToggled = { blockCallbacks.onAutoRebuildToggled(this) },
        onTextChanged = { text -> blockCallbacks.onTextChanged(this, text) },
        onFixClicked = { blockCallbacks.onFixClicked(this) },
        onRemove = { blockCallbacks.onRemove(this) },
        blockEnabled = editable,
        text = text
      )
    }
    is EditorBlockUi.Unsupported -> {
      // The only action offered is deletion.
      EditorUnsupportedBlock(
        modifier = modifier,
        onDeleteClicked = { blockCallbacks.onDelete(this) }
      )
    }
    is Text -> {
      // All text variants share one entry point, renderText, which picks their limits and styles.
      renderText(
        ui = this,
        editorModifier = modifier,
        editable = editable,
        callbacks = blockCallbacks
      )
    }
  }
}

/**
 * Each variant gets its own cap: Header 150, Typography 5000, Title 255, and Quote 5000 for the
 * text plus 70 for the summary.
 */
@Composable
private fun renderText(
  ui: Text,
  editorModifier: Modifier,
  editable: Boolean,
  callbacks: EditorBlockCallbacks
) {
  when (ui) {
    is Text.Header -> {
      EditorText(
        modifier = editorModifier,
        text = ui.info.text,
        entities = ui.info.entities,
        textStyle = ui.textStyle(),
        maxLength = 150,
        multiline = ui.multiline,
        blockEnabled = editable,
        onEnterPressed = { callbacks.onEnterPressed(ui) },
        onTextChanged = { text -> callbacks.onTextChanged(ui, text) },
        onEntitiesChanged = { entities -> callbacks.onEntitiesChanged(ui, entities) },
        onBackspacePressed = { callbacks.onBackspacePressed(ui) },
        onSelectionChanged = {},
      )
    }
    is Text.Typography -> {
      EditorText(
        modifier = editorModifier,
        text = ui.info.text,
        entities = ui.info.entities,
        textStyle = ui.textStyle(),
        maxLength = 5000,
        multiline = ui.multiline,
        hint = ui.hint,
        blockEnabled = editable,
        onEnterPressed = { callbacks.onEnterPressed(ui) },
        onTextChanged = { text -> callbacks.onTextChanged(ui, text) },
        onEntitiesChanged = { entities -> callbacks.onEntitiesChanged(ui, entities) },
        onBackspacePressed = { callbacks.onBackspacePressed(ui) },
        onSelectionChanged = callbacks.onSelectionChanged,
      )
    }
    is Text.Title -> {
      // Only plain text is passed, with no entities and no style from textStyle, which would throw
      // for a Title.
      EditorTitle(
        modifier = editorModifier,
        text = ui.info.text,
        maxLength = 255,
        onTextChanged = { text -> callbacks.onTextChanged(ui, text) },
        onEnterPressed = { callbacks.onEnterPressed(ui) },
        onBackspacePressed = { callbacks.onBackspacePressed(ui) },
        autoFocus = ui.autoFocus,
        blockEnabled = editable
      )
    }
    is Text.Quote -> {
      // The quote has two fields, title and summary, with separate handlers for each. Focus holds
      // a single value, so at most one of the two focus flags is true.
      EditorQuote(
        modifier = editorModifier,
        text = ui.titleInfo.text,
        entities = ui.titleInfo.entities,
        summaryText = ui.summaryInfo.text,
        summaryEntities = ui.summaryInfo.entities,
        maxLength = 5000,
        maxSummaryLength = 70,
        isFocusedOnText = ui.focus == Text.Quote.Focus.TEXT,
        isFocusedOnSummary = ui.focus == Text.Quote.Focus.SUMMARY,
        blockEnabled = editable,
        onBackspacePressed = { callbacks.onBackspacePressed(ui) },
        onSummaryBackspacePressed = { callbacks.onSummaryBackspacePressed(ui) },
        onTextChanged = { text -> callbacks.onTextChanged(ui, text) },
        onSummaryChanged = { summary -> callbacks.onSummaryChanged(ui, summary) },
        onEnterPressed = { callbacks.onEnterPressed(ui) },
        onSummaryEnterPressed = { callbacks.onSummaryEnterPressed(ui) },
        onSelectionChanged = callbacks.onSelectionChanged,
        onSummarySelectionChanged = callbacks.onSummarySelectionChanged,
        // longer quotes get a smaller text style
        textStyle = when {
          // Branches run from the longest threshold down and the first match wins. For example,
          // 250 characters gives mediumTitle, 150 gives displaySmall, 50 gives display and 19
          // gives headline. Checking 20 first would catch every length of 20 or more.
          ui.titleInfo.text.length >= 200 -> mediumTitle.copy(
            color = AppTheme.themeColor()
          )
          ui.titleInfo.text.length >= 100 -> displaySmall.copy(
            color = AppTheme.themeColor()
          )
          ui.titleInfo.text.length >= 20 -> display.copy(
            color = AppTheme.themeColor()
          )
          else -> headline.copy(
            color = AppTheme.themeColor()
          )
        }
      )
    }
  }
}

/**
 * Supports only Header and Typography, and throws TextStylingException for any other Text variant.
 * Callers must therefore limit it to those two, as renderText does.
 */
@Composable
private fun Text.textStyle() = when (this) {
  is Text.Header -> {
    // The style chosen by level is recoloured with the theme colour. copy returns a new TextStyle,
    // so the shared theme style stays unchanged.
    when (level) {
      Text.Header.LEVEL_1 -> displaySmallMedium
      Text.Header.LEVEL_2 -> mediumTitleBold
    }.copy(color = AppTheme.themeColor())
  }
  is Text.Typography -> {
    // Typography always uses mediumTitle, whatever the block's other fields hold.
    mediumTitle.copy(
      color = AppTheme.themeColor()
    )
  }
  else -> throw TextStylingException("Unsupported text type ${javaClass.simpleName}")
}
