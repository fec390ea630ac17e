/*
 * Models an embedded post. Data pairs a numeric originalId with a PostUi that may be null, and
 * isHidden and anchor have no defaults.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID
import ru.galnelio.feature_post.ui.model.PostUi

data class EmbedBlock(
    override val isHidden: Boolean,
    override val anchor: String,
    override val id: String = UUID.randomUUID().toString(),
    val data: Data,
) : CommonBlock() {

    data class Data(
        val originalId: Long,
        val post: PostUi?
    )
}
