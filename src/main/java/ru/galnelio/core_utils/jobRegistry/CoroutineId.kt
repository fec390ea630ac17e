package ru.galnelio.core_utils.jobRegistry

/**
 * Value equality on id, so equal strings address the same registry key.
 */
data class CoroutineId(val id: String)
