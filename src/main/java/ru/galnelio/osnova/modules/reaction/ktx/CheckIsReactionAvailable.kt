@file:JvmName("CheckIsReactionAvailableKt")

package ru.galnelio.osnova.modules.reaction.ktx

import ru.galnelio.domain_reaction.model.ReactionAssetModel
import ru.galnelio.osnova.modules.auth.Auth

/**
 * Plus accounts always get false, whatever the asset type.
 */
fun ReactionAssetModel.isReactionAvailable(auth: Auth): Boolean {
    val isPlus = auth.isPlus
    if (isPlus) return false
    // Decided by the position of the asset type in its enum
    return when (type.ordinal) {
        // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
        0 -> false
        1 -> true
        else -> throw NoWhenBranchMatchedException()
    }
}
