/*
 * Models a button block that holds its label text and one of two Data cases: a styled Text link
 * with colours, or an AndropovUniversalBox service target.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID
import ru.galnelio.core_model.andropov.AndropovModel

data class ButtonBlock(
    val data: Data,
    val text: String,

    override val isHidden: Boolean = false,
    override val anchor: String = "",
    override val id: String = UUID.randomUUID().toString()
) : CommonBlock() {
    sealed interface Data {
        data class Text(
            val url: String,
            val textColor: String,
            val backgroundColor: String
        ) : Data
        /**
         * Only url is required here, while id, src, type and dataEncoded may be null; this id is
         * separate from the block's own id.
         */
        data class AndropovUniversalBox(
            val service: AndropovModel.Data.UniversalBox.Service,
            val id: String?,
            val url: String,
            val src: String?,
            val type: String?,
            val dataEncoded: String?
        ) : Data
    }
}
