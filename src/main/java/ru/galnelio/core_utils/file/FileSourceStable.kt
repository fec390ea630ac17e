package ru.galnelio.core_utils.file

import androidx.compose.runtime.Immutable

/**
 * [FileSource] marked immutable for Compose, so states that hold it can skip recomposition.
 */
@Immutable
data class FileSourceStable(val source: FileSource)
