/*
 * Holds the data one SubsiteItem row is drawn from, with nested value types for the optional
 * button and rank. The class isn't a data class, so equals, hashCode and toString are written out
 * by hand. equals compares every property, while hashCode and toString handle some properties
 * differently.
 */
package ru.galnelio.osnova.view.widget.blocks.subsiteItem

import androidx.compose.ui.graphics.Brush

import ru.galnelio.core_common.compose.size.ContentSize
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.text.Text

class SubsiteItemState(
    val id: Long,
    val title: Text.Plain,
    val titleBrush: Brush? = null,
    val subtitle: Text.Plain,
    val avatarFileSource: FileSource.External,
    val contentSize: ContentSize = ContentSize.Default,
    val badgeFileSource: FileSource?,
    val button: ButtonState? = null,
    val rating: RatingState? = null
) {
    data class ButtonState(
        val text: Text.Resource
    )

    data class RatingState(
        val rank: Int,
        val previousRankDiff: Int?
    )

    /**
     * The method checks identity first and then the type. It then compares the properties in
     * declaration order and returns false at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubsiteItemState) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (titleBrush != other.titleBrush) return false
        if (subtitle != other.subtitle) return false
        if (avatarFileSource != other.avatarFileSource) return false
        if (contentSize != other.contentSize) return false
        if (badgeFileSource != other.badgeFileSource) return false
        if (button != other.button) return false
        if (rating != other.rating) return false

        return true
    }

    /**
     * Each property is folded in with the usual factor of 31, and a null contributes 0. The button
     * contributes only its text's resourceId, not the whole ButtonState.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (titleBrush?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + avatarFileSource.hashCode()
        result = 31 * result + contentSize.hashCode()
        result = 31 * result + (badgeFileSource?.hashCode() ?: 0)
        result = 31 * result + (button?.text?.resourceId?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    /**
     * Both file sources are wrapped in FileSourceStable before printing. A null badge prints as
     * null.
     */
    override fun toString(): String {
        return "SubsiteItemState(id=$id, title=$title, titleBrush=$titleBrush, subtitle=$subtitle, avatarFileSource=${FileSourceStable(avatarFileSource)}, contentSize=$contentSize, badgeFileSource=${badgeFileSource?.let { FileSourceStable(it) }}, button=$button, rating=$rating)"
    }
}
