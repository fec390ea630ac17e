/*
 * Holds one vote update: the like counter, an id, an optional state and an optional user hash.
 * Equality, hashing and toString cover all four fields.
 */
package ru.galnelio.osnova.models

class WsVote(
    val counterLikes: Int,
    val id: Long,
    val state: Int?,
    val userHash: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WsVote) return false

        if (id != other.id) return false
        if (counterLikes != other.counterLikes) return false
        if (userHash != other.userHash) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + counterLikes
        // A null userHash or state adds 0 to the hash, so nullable fields never throw here.
        result = 31 * result + (userHash?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WsVote(id=$id, counterLikes=$counterLikes, userHash=$userHash, state=$state)"
    }
}
