/*
 * Forwards one edit value from a text block to the EditorBlockCallbacks method picked by kind,
 * together with the block's id. Kinds 0 to 5 select fixed callbacks, and any other number falls
 * through to onTypographyChanged; each branch casts text to a single subtype, so a kind that does
 * not match the block throws ClassCastException.
 */
package unnamed

import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

class EditorTextFieldAdapter(
    private val callbacks: EditorBlockCallbacks,
    private val text: EditorBlockUi.Text,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> callbacks.onTitleChanged(
                (text as EditorBlockUi.Text.Title).id,
                value as BlockTextField
            )
            // The two NextClicked branches expect an Int value; all others expect a
            // BlockTextField.
            1 -> callbacks.onTypographyNextClicked(
                (text as EditorBlockUi.Text.Typography).id,
                value as Int
            )
            2 -> callbacks.onQuoteChanged(
                (text as EditorBlockUi.Text.Quote).id,
                value as BlockTextField
            )
            3 -> callbacks.onQuoteSummaryChanged(
                (text as EditorBlockUi.Text.Quote).id,
                value as BlockTextField
            )
            4 -> callbacks.onHeaderChanged(
                (text as EditorBlockUi.Text.Header).id,
                value as BlockTextField
            )
            5 -> callbacks.onHeaderNextClicked(
                (text as EditorBlockUi.Text.Header).id,
                value as Int
            )
            else -> callbacks.onTypographyChanged(
                (text as EditorBlockUi.Text.Typography).id,
                value as BlockTextField
            )
        }
    }
}
