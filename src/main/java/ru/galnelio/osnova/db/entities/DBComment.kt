/*
 * Holds one stored comment row: fields the server supplies are nullable, and the in-app fields
 * that follow them default to 0, empty strings or false. Equality and hashing are written by hand
 * over every constructor property, in declaration order, so a change to one property affects both
 * together. Properties declared with var can be reassigned after construction, which changes the
 * hash of an instance already placed in a hash-based collection.
 */
package ru.galnelio.osnova.db.entities

import ru.galnelio.osnova.db.Embeds

data class DBComment(
    var position: Int,

    var commentId: Long,
    var authorId: Int? = null,
    var date: Long? = null,
    var lastModificationDate: Long? = null,
    var isFavorited: Boolean? = null,
    var dateFavorite: Long? = null,
    var isEdited: Boolean? = null,
    var entryId: Int? = null,
    var attaches: String? = null,

    var level: Int? = null,
    var isPinned: Boolean? = null,
    var isIgnored: Boolean? = null,
    var isRemoved: Boolean? = null,
    val isRemovedByModerator: Boolean? = null,
    val isHiddenByBan: Boolean? = null,
    var replyTo: Long? = null,
    var text: String? = null,
    var etcControls: Embeds.CommentEtcControls? = null,
    var donate: Embeds.Donate? = null,
    val donation: Embeds.Donation? = null,
    val isPeekIgnoredComment: Boolean? = false,

    var hasBranch: Boolean? = null,

    // In-app data
    var inAppPosition: Int = 0,
    var inAppTagName: String = "",
    var inAppSaveForever: Boolean = false,
    var entityHash: String = "",
    val reactionEntityHash: String = ""
) {
    /**
     * Two comments are equal only when all 28 properties match; the same commentId at a different
     * position or with a different inAppTagName counts as a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DBComment) return false

        // Each check returns false at the first mismatch, so later properties are not compared
        // once one differs.
        if (position != other.position) return false
        if (commentId != other.commentId) return false
        if (authorId != other.authorId) return false
        if (date != other.date) return false
        if (lastModificationDate != other.lastModificationDate) return false
        if (isFavorited != other.isFavorited) return false
        if (dateFavorite != other.dateFavorite) return false
        if (isEdited != other.isEdited) return false
        if (entryId != other.entryId) return false
        if (attaches != other.attaches) return false
        if (level != other.level) return false
        if (isPinned != other.isPinned) return false
        if (isIgnored != other.isIgnored) return false
        if (isRemoved != other.isRemoved) return false
        if (isRemovedByModerator != other.isRemovedByModerator) return false
        if (isHiddenByBan != other.isHiddenByBan) return false
        if (replyTo != other.replyTo) return false
        if (text != other.text) return false
        // The Embeds values are compared with their own equals, so how deeply they are compared
        // depends on those types.
        if (etcControls != other.etcControls) return false
        if (donate != other.donate) return false
        if (donation != other.donation) return false
        if (isPeekIgnoredComment != other.isPeekIgnoredComment) return false
        if (hasBranch != other.hasBranch) return false
        // The in-app properties take part in equality, so a row that differs only in tag, save
        // flag or hashes is not equal to another.
        if (inAppPosition != other.inAppPosition) return false
        if (inAppTagName != other.inAppTagName) return false
        if (inAppSaveForever != other.inAppSaveForever) return false
        if (entityHash != other.entityHash) return false
        if (reactionEntityHash != other.reactionEntityHash) return false

        return true
    }

    /**
     * This matches equals: every property compared there is folded in here, so equal comments give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        // Worked example: position 1 starts result at 1, and commentId 5 hashes to 5, giving 1 *
        // 31 + 5 = 36.
        result = result * 31 + commentId.hashCode()
        // A null property adds 0, so a null authorId after the step above gives 36 * 31 = 1116;
        // multiplying by 31 keeps the order of properties significant.
        result = result * 31 + (authorId?.hashCode() ?: 0)
        result = result * 31 + (date?.hashCode() ?: 0)
        result = result * 31 + (lastModificationDate?.hashCode() ?: 0)
        result = result * 31 + (isFavorited?.hashCode() ?: 0)
        result = result * 31 + (dateFavorite?.hashCode() ?: 0)
        result = result * 31 + (isEdited?.hashCode() ?: 0)
        result = result * 31 + (entryId?.hashCode() ?: 0)
        result = result * 31 + (attaches?.hashCode() ?: 0)
        result = result * 31 + (level?.hashCode() ?: 0)
        result = result * 31 + (isPinned?.hashCode() ?: 0)
        result = result * 31 + (isIgnored?.hashCode() ?: 0)
        result = result * 31 + (isRemoved?.hashCode() ?: 0)
        result = result * 31 + (isRemovedByModerator?.hashCode() ?: 0)
        result = result * 31 + (isHiddenByBan?.hashCode() ?: 0)
        result = result * 31 + (replyTo?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (etcControls?.hashCode() ?: 0)
        result = result * 31 + (donate?.hashCode() ?: 0)
        result = result * 31 + (donation?.hashCode() ?: 0)
        result = result * 31 + (isPeekIgnoredComment?.hashCode() ?: 0)
        result = result * 31 + (hasBranch?.hashCode() ?: 0)
        result = result * 31 + inAppPosition.hashCode()
        result = result * 31 + inAppTagName.hashCode()
        result = result * 31 + inAppSaveForever.hashCode()
        result = result * 31 + entityHash.hashCode()
        result = result * 31 + reactionEntityHash.hashCode()
        // Int arithmetic wraps on overflow here without raising an error, so the result may be
        // negative.
        return result
    }
}
