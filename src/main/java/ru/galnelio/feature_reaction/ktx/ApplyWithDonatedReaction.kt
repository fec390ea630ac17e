package ru.galnelio.feature_reaction.ktx

import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_reaction.state.ReactionUi

/**
 * Returns the input list itself when donatedCount is zero or negative and forceShow is false.
 * Otherwise it returns a copy with the donated entry appended.
 */
fun List<ReactionUi>.addDonatedReaction(donatedCount: Int, isDonatedSelected: Boolean, forceShow: Boolean): List<ReactionUi> {
    if (!(donatedCount > 0) && !forceShow) {
        return this
    } else {
        val newReactions = toMutableList()
        // The donated reaction goes last, with the largest possible id
        newReactions.add(ReactionUi(Int.MAX_VALUE, donatedCount, isDonatedSelected, false, true, true, FileSource.External(Leonardo.rawUrl("ebf05d2c-df8a-5c9c-b08a-7bde5d9d3633")), -1))
        return newReactions
    }
}
