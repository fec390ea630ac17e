/*
 * Flat UI model of one reaction, with selection, default and donation flags plus an order value.
 */
package ru.galnelio.feature_reaction.state

import ru.galnelio.core_utils.file.FileSource

data class ReactionUi(
    val id: Int,
    val count: Int,
    val isSelected: Boolean,
    val isDefault: Boolean,
    val isSelectAvailable: Boolean,
    val isDonation: Boolean,
    val source: FileSource.External,
    val order: Int,
)
