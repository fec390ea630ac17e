/*
 * Picks the composable for one block by its type and passes it only the fields that type uses.
 * Each event lambda adds the block's id before calling EditorBlockCallbacks. Text edits are
 * reported as BlockTextField: the block's current styles, the value before the edit and the value
 * after it. Title, code and telegram fields report plain strings. For these the old value is
 * rebuilt from the block's text with no styles. Some visuals are derived from the data, such as
 * the header style from its type, the quote style from its length, and the button colour and icon
 * from its type.
 */
package ru.galnelio.feature_editor_ui.component.editorBlocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.display
import ru.galnelio.core_theme.displaySmall
import ru.galnelio.core_theme.displaySmallMedium
import ru.galnelio.core_theme.headline
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.mediumTitleBold
import ru.galnelio.core_utils.textRange.toIntRange
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import unnamed.themeColor

/**
 * Draws one editor block with its component and routes the component's events to the block
 * callbacks under the block's id. Blocks are editable only while isEditing.
 */
@Composable
fun EditorBlock(
    ui: EditorBlockUi,
    modifier: Modifier,
    isEditing: Boolean,
    callbacks: EditorBlockCallbacks,
) {
    // The id is read once and captured by every lambda below, so callbacks report the block as it
    // was when it was composed.
    val id = ui.id
    // Each branch is one block type. Lambdas also capture ui, so an old value built from
    // ui.textInfo is the text of this composition.
    when (ui) {
        is EditorBlockUi.Text.Title -> EditorTitle(
            modifier = modifier,
            value = ui.textInfo.text,
            maxLength = ui.lengthLimit,
            autoFocus = ui.isRequestFocus,
            enabled = isEditing,
            // The title is plain text, so the edit carries no styles.
            onValueChange = { text ->
                callbacks.onTitleChanged(id, BlockTextField(ImmutableList.empty(), TextFieldValue(ui.textInfo.text), TextFieldValue(text)))
            },
            onNextClicked = { callbacks.onTitleNextClicked(id) },
            onFocused = { callbacks.onFocused(id) },
        )
        is EditorBlockUi.Text.Typography -> EditorText(
            modifier = modifier,
            value = ui.textInfo.text,
            stringStyles = ui.textInfo.textStyles,
            textStyle = mediumTitle.copy(color = AppTheme.themeColor),
            maxLength = ui.lengthLimit,
            autoFocus = ui.isRequestFocus,
            placeholder = ui.hintText,
            enabled = isEditing,
            onFocused = { callbacks.onFocused(id) },
            onValueChange = { old, new -> callbacks.onTypographyChanged(id, BlockTextField(ui.textInfo.textStyles, old, new)) },
            onNextClicked = { cursor -> callbacks.onTypographyNextClicked(id, cursor) },
            onForceBackspaceClicked = { callbacks.onForceRemoveClicked(id) },
            onSelection = { callbacks.onSelectionChanged(it.toIntRange()) },
        )
        is EditorBlockUi.Text.Header -> EditorText(
            modifier = modifier,
            value = ui.textInfo.text,
            stringStyles = ui.textInfo.textStyles,
            textStyle = when (ui.type) {
                // H2 headers use the larger display style.
                EditorBlockUi.Text.Header.Type.H2 -> displaySmallMedium
                // H3 uses the bold title style. The when is an expression, so a new header type
                // will not compile until it gets a style here.
                EditorBlockUi.Text.Header.Type.H3 -> mediumTitleBold
            }.copy(color = AppTheme.themeColor),
            maxLength = ui.lengthLimit,
            autoFocus = ui.isRequestFocus,
            enabled = isEditing,
            onFocused = { callbacks.onFocused(id) },
            onValueChange = { old, new -> callbacks.onHeaderChanged(id, BlockTextField(ui.textInfo.textStyles, old, new)) },
            onNextClicked = { cursor -> callbacks.onHeaderNextClicked(id, cursor) },
            onForceBackspaceClicked = { callbacks.onForceRemoveClicked(id) },
            onSelection = { callbacks.onSelectionChanged(it.toIntRange()) },
        )
        is EditorBlockUi.Text.Quote -> EditorQuote(
            modifier = modifier,
            value = ui.textInfo.text,
            valueStyles = ui.textInfo.textStyles,
            summaryValue = ui.summaryTextInfo.text,
            summaryValueStyles = ui.summaryTextInfo.textStyles,
            maxLength = ui.lengthLimit,
            summaryMaxLength = ui.summaryLengthLimit,
            enabled = ui.isTextFocus,
            summaryEnabled = ui.isSummaryFocus,
            autoFocus = isEditing,
            onTextFocused = { callbacks.onQuoteTextFocused(id) },
            onSummaryFocused = { callbacks.onQuoteSummaryFocused(id) },
            onValueChange = { old, new -> callbacks.onQuoteChanged(id, BlockTextField(ui.textInfo.textStyles, old, new)) },
            onSummaryValueChange = { old, new -> callbacks.onQuoteSummaryChanged(id, BlockTextField(ui.summaryTextInfo.textStyles, old, new)) },
            onNextClicked = { callbacks.onNextClicked(id) },
            onForceBackspaceClicked = { callbacks.onForceRemoveClicked(id) },
            // Longer quotes get a smaller text style.
            textStyle = when {
                // The branches are checked from the top, so the first match wins. A 250-character
                // quote gets mediumTitle, the smallest.
                ui.textInfo.text.length >= 200 -> mediumTitle
                // 100 to 199 characters, for example 150, gets displaySmall.
                ui.textInfo.text.length >= 100 -> displaySmall
                // 20 to 99 characters gets display. A quote of 19 characters or fewer, including
                // an empty one, falls through to headline.
                ui.textInfo.text.length >= 20 -> display
                else -> headline
            }.copy(color = AppTheme.themeColor),
            onInput = { callbacks.onSelectionChanged(it.selection.toIntRange()) },
            onSummaryInput = { callbacks.onQuoteSummarySelectionChanged(it.selection.toIntRange()) },
        )
        is EditorBlockUi.Code -> EditorCode(
            modifier = modifier,
            value = ui.text,
            mode = ui.lengthLimit,
            isSelected = ui.isRequestFocus,
            isSelectionMode = isEditing,
            onFocused = { callbacks.onFocused(id) },
            onValueChange = { callbacks.onCodeChanged(id, BlockTextField(ImmutableList.empty(), TextFieldValue(ui.text), it)) },
            onForceBackspaceClicked = { callbacks.onForceRemoveClicked(id) },
        )
        is EditorBlockUi.List -> EditorList(
            modifier = modifier,
            items = ImmutableList(ui.items.map { it.text }),
            selectedItems = ImmutableList(ui.items.map { it.textStyles }),
            selectedIndex = ui.focusIndex ?: 0,
            highlightedIndex = ui.focusIndex,
            enabled = isEditing,
            // Ordered lists are numbered, unordered ones get a dot.
            readOnly = ui.isOrderedList,
            onFocused = { index -> callbacks.onListFocused(id, index) },
            onValueChange = { index, old, new ->
                callbacks.onListValueChanged(id, index, BlockTextField(ui.items[index].textStyles, old, new))
            },
            onNextClicked = { cursor -> callbacks.onListNextClicked(id, cursor) },
            onForceBackspaceClicked = { callbacks.onListForceRemoveClicked(id) },
            onSelection = {},
        )
        is EditorBlockUi.Media -> EditorMedia(
            modifier = modifier.fillMaxWidth(),
            value = ui.textInfo.text,
            stringStyles = ui.textInfo.textStyles,
            mediaBlockUi = ui.mediaBlockUi,
            isTextVisible = ui.canShowMediaDescription,
            showAddButton = ui.canAddMoreMedia,
            maxLength = ui.textLengthLimit,
            enabled = ui.isRequestFocus,
            active = isEditing,
            onFocused = { callbacks.onFocused(id) },
            onValueChange = { text -> callbacks.onMediaDescriptionChanged(id, text) },
            onNextClicked = { callbacks.onNextClicked(id) },
            onRemoveClicked = { callbacks.onRemoveMediaBlockClicked(id) },
            onMoveFocusUp = { callbacks.onMoveFocusUp(id) },
            onUploadingCancelClicked = { itemId -> callbacks.onCancelMediaUploadingClicked(itemId) },
            onMediaItemClicked = { itemId -> callbacks.onMediaItemClicked(id, itemId) },
            onAddMoreMediaClicked = { callbacks.onAddMoreMediaClicked(id) },
            onSelection = { callbacks.onSelectionChanged(it.toIntRange()) },
        )
        is EditorBlockUi.Audio -> EditorAudioBlock(
            modifier = modifier,
            buttonState = ui.state,
            speed = ui.speed,
            volume = ui.progress,
            index = ui.durationSec,
            enabled = isEditing,
            onButtonClicked = { callbacks.onAudioButtonClicked(id) },
            onSpeedButtonClicked = { callbacks.onAudioSpeedButtonClicked(id) },
            onSeekChanged = { position -> callbacks.onAudioSeekChanged(id, position) },
            onRemoveClicked = { callbacks.onRemoveAudioBlockClicked(id) },
        )
        is EditorBlockUi.Quiz -> QuizBlock(
            modifier = modifier,
            title = ui.title,
            options = ui.options,
            enabled = isEditing,
            isSelected = ui.canEdit,
            onEditQuizClicked = { callbacks.onEditQuizClicked(id) },
            onRemoveQuizClicked = { callbacks.onRemoveQuizClicked(id) },
        )
        is EditorBlockUi.Person -> PersonBlock(
            modifier = modifier,
            title = ui.title,
            avatar = ui.avatar,
            enabled = isEditing,
            subtitle = ui.description,
            onEditPersonClicked = { callbacks.onEditPersonBlockClicked(id) },
            onRemovePersonClicked = { callbacks.onRemovePersonBlockClicked(id) },
        )
        is EditorBlockUi.Button -> EditorButton(
            modifier = modifier,
            color = when (ui.type) {
                // The colour comes from the button type, resolved from the current colour scheme
                // on each composition.
                EditorBlockUi.Button.Type.DEFAULT -> AppTheme.resolveColorScheme().mainButtonColor()
                // Spotify buttons use the scheme's Spotify colour.
                EditorBlockUi.Button.Type.SPOTIFY -> AppTheme.resolveColorScheme().spotifyColor()
                // Yandex buttons use the scheme's Yandex Music colour.
                EditorBlockUi.Button.Type.YANDEX -> AppTheme.resolveColorScheme().yaMusicColor()
            },
            text = ui.text,
            enabled = isEditing,
            // A button that cannot be edited opens its menu (open, remove) on a click.
            selected = !ui.canEdit,
            // The service buttons show the service's icon in front of the text.
            badgeCount = ui.leadingIconResId ?: when (ui.type) {
                // An icon id set on the block wins. Only when it is null does the type decide, and
                // a default button then gets no icon.
                EditorBlockUi.Button.Type.DEFAULT -> null
                // With no explicit icon, a Spotify button shows the Spotify drawable.
                EditorBlockUi.Button.Type.SPOTIFY -> R.drawable.ic_editor_spotify
                // With no explicit icon, a Yandex button shows the Yandex Music drawable.
                EditorBlockUi.Button.Type.YANDEX -> R.drawable.ic_editor_yandex_music
            },
            onRemoveClicked = { callbacks.onRemoveBlockClicked(id) },
            onOpenClicked = { callbacks.onOpenButtonClicked(id) },
            onEditClicked = { callbacks.onEditButtonClicked(id) },
        )
        is EditorBlockUi.Divider -> EditorDivider(
            modifier = modifier,
            onActionClicked = { callbacks.onRemoveBlockClicked(id) },
            enabled = isEditing,
        )
        is EditorBlockUi.Embed -> EditorEmbed(
            modifier = modifier,
            state = ui.state,
            enabled = isEditing,
            onRemoveClicked = { callbacks.onRemoveBlockClicked(id) },
        )
        is EditorBlockUi.Link -> EditorLink(
            modifier = modifier,
            linkBlockUi = ui.state,
            enabled = isEditing,
            onRemoveLinkClicked = { callbacks.onRemoveBlockClicked(id) },
        )
        is EditorBlockUi.OriginalPost -> EditorOriginalPost(
            modifier = modifier,
            state = ui.state,
        )
        is EditorBlockUi.Telegram -> EditorTelegram(
            modifier = modifier,
            description = ui.description,
            telegramBlockUi = ui.state,
            isEnabled = ui.isRequestFocus,
            mode = ui.textLengthLimit,
            onFocused = { callbacks.onFocused(id) },
            onRemoveClicked = { callbacks.onRemoveBlockClicked(id) },
            onValueChange = { text ->
                callbacks.onTelegramDescriptionChanged(id, BlockTextField(ImmutableList.empty(), TextFieldValue(ui.description), TextFieldValue(text)))
            },
            onNextClicked = { callbacks.onNextClicked(id) },
            onMoveFocusUp = { callbacks.onMoveFocusUp(id) },
            // The field takes edits only while the editor does.
            readOnly = isEditing,
        )
        is EditorBlockUi.Unsupported -> EditorUnsupportedBlock(
            modifier = modifier,
            onActionClicked = { callbacks.onUnsupportedActionClicked(id) },
        )
    }
}
