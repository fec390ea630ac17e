/*
 * Extension functions that build the focus states for a quote block's summary field and its text
 * field, keyed by the block's id.
 */
package ru.galnelio.feature_editor_ui.post.ktx

import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState

fun QuoteBlock.summaryFocus(): FocusBlockState = QuoteFocusBlockState.Summary(id)

fun QuoteBlock.textFocus(): FocusBlockState = QuoteFocusBlockState.Text(id)
