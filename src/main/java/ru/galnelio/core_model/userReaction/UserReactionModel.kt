/*
 * Holds one user's reaction (user id, name, reaction id and avatar data) with value equality over
 * all four fields, so instances with the same values compare equal and hash alike.
 */
package ru.galnelio.core_model.userReaction

import ru.galnelio.core_model.andropov.AndropovModel

class UserReactionModel(
    val userId: Long,
    val name: String,
    val reactionId: Int,
    val avatarData: AndropovModel,
) {

    /**
     * All four fields must match; avatarData is compared with AndropovModel's own equals, so that
     * decides whether avatars match.
     */
    override fun equals(were: Any?): Boolean {
        if (this === were) return true
        if (were !is UserReactionModel) return false

        if (userId != were.userId) return false
        if (name != were.name) return false
        if (reactionId != were.reactionId) return false
        if (avatarData != were.avatarData) return false

        return true
    }

    /**
     * Uses the same fields as equals, folded with 31, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + reactionId
        result = 31 * result + avatarData.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserReactionModel(userId=$userId, name=$name, reactionId=$reactionId, avatarData=$avatarData)"
    }
}
