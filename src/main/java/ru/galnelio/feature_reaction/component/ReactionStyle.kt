package ru.galnelio.feature_reaction.component

import androidx.compose.ui.graphics.Color

/**
 * Colors for a reaction chip: background and count colour while active (indicationColor,
 * contentColor) and while inactive (stateLayerColor, tailContentColor).
 */
data class ReactionStyle(
    val indicationColor: Color,
    val contentColor: Color,
    val stateLayerColor: Color,
    val tailContentColor: Color,
)
