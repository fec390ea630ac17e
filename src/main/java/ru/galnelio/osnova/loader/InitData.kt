/*
 * Flags that describe one load request. Each instance gets its own random summary, and summary is
 * compared in equals and hashCode. Two separately built instances with identical flags are
 * therefore almost never equal. Only the same instance, or an equal summary, matches.
 */
package ru.galnelio.osnova.loader

import java.util.UUID

class InitData(
    val initialize: Boolean,
    val prepend: Boolean,
    val append: Boolean,
    val refresh: Boolean,
    val inline: Boolean
) {
    val summary = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InitData

        if (initialize != other.initialize) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (refresh != other.refresh) return false
        if (inline != other.inline) return false
        if (summary != other.summary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initialize.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + refresh.hashCode()
        result = 31 * result + inline.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }
}
