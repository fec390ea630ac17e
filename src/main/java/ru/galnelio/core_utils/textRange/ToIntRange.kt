package ru.galnelio.core_utils.textRange

import androidx.compose.ui.text.TextRange

/**
 * The selection from its smaller to its larger end; a bare cursor at p gives p..p.
 */
fun TextRange.toIntRange(): IntRange = min..max
