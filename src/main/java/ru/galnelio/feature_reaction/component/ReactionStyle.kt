package ru.galnelio.feature_reaction.component

import androidx.compose.ui.graphics.Color

/**
 * Colors for a reaction in its active and inactive states.
 */
data class ReactionStyle(
    val activeBackgroundColor: Color,
    val inactiveBackgroundColor: Color,
    val activeTextColor: Color,
    val inactiveTextColor: Color,
)
