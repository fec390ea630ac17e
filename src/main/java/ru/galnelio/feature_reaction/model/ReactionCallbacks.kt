/*
 * Bundles reaction click handlers; only reaction clicks pass an Int.
 */
package ru.galnelio.feature_reaction.model

data class ReactionCallbacks(
    val onReactionClicked: (Int) -> Unit,
    val onDonationClicked: () -> Unit,
    val onDonationLongClicked: () -> Unit,
)
