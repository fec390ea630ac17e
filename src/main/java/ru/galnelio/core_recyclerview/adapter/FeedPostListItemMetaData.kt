/*
 * List item metadata keyed by content id and an optional stat group, with the display type always
 * "short"; equals, hashCode and toString cover all three values.
 */
package ru.galnelio.core_recyclerview.adapter

class FeedPostListItemMetaData(
    val contentId: Long,
    val statGroup: String?,
) : ListItemMetaData {

    /**
     * This is the same for every instance, so it never makes two instances differ, but it still
     * takes part in equality and hashing.
     */
    val displayType: String = "short"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedPostListItemMetaData) return false

        if (contentId != other.contentId) return false
        if (statGroup != other.statGroup) return false
        if (displayType != other.displayType) return false

        return true
    }

    /**
     * Folds left to right: (contentId.hashCode()*31 + statGroupHash)*31 + displayType.hashCode(),
     * where a null statGroup adds 0.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode() * 31
        result = (result + (statGroup?.hashCode() ?: 0)) * 31
        result += displayType.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedPostListItemMetaData(contentId=$contentId, statGroup=$statGroup, displayType=$displayType)"
    }
}
