package ru.galnelio.core_utils.jobRegistry

import dev.drewhamilton.poko.Poko

/**
 * Poko gives value equality on id, so equal strings address the same registry key.
 */
@Poko
class CoroutineId(val id: String)
