/*
 * Metadata for a full post: content id and optional stat group, plus a slot type always "post" and
 * a display type always "full"; equality, hashing and toString cover all four.
 */
package ru.galnelio.core_recyclerview.adapter

class PostListItemMetaData(
    val contentId: Long,
    val statGroup: String?,
) : ListItemMetaData {

    val slotType: String = "post"

    val displayType: String = "full"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another PostListItemMetaData can be equal, so a FeedPostListItemMetaData with the
        // same contentId and statGroup never matches.
        if (other !is PostListItemMetaData) return false

        if (contentId != other.contentId) return false
        if (statGroup != other.statGroup) return false
        if (slotType != other.slotType) return false
        if (displayType != other.displayType) return false

        return true
    }

    /**
     * Same folding as the feed metadata with slotType as an extra step; a null statGroup adds 0
     * before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode() * 31
        result = (result + (statGroup?.hashCode() ?: 0)) * 31
        result = (result + slotType.hashCode()) * 31
        result += displayType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostListItemMetaData(contentId=$contentId, statGroup=$statGroup, slotType=$slotType, displayType=$displayType)"
    }
}
