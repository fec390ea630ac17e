package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {

    /**
     * Absent counters decode as null, not zero.
     */
    @Serializable
    data class SubsiteCounters(
        var entries: Int? = null,
        val comments: Int? = null,
        val favorites: Int? = null,
        val subscribers: Int? = null,
        val subscriptions: Int? = null,
        val achievements: Int? = null,
        val votes: SubsiteCountersVotes? = null
    )

    /**
     * Unlike SubsiteCounters, a missing entries count here decodes as 0.
     */
    @Serializable
    data class SubsiteCountersVotes(
        val entries: Int = 0
    )
}
