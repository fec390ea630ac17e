/*
 * Holds one messenger channel as a mutable record of identifiers, type, descriptive text, last
 * message preview, timestamps, membership and moderation flags, and in-app ordering values.
 * Equality, hashing and text output are written out by hand over all twenty-four constructor
 * properties in the same order, so they stay consistent with each other. Every property is a var
 * and feeds equals and hashCode, so changing any field changes the instance's hash.
 */
package ru.galnelio.osnova.db.entities

import ru.galnelio.osnova.db.Embeds

/**
 * Callers must pass idOriginal, channelId, type, lastMessage, dtCreated, dtUpdated, dtLeave and
 * ignoredType, and lastMessage has no default even though it may be null. Because equals, hashCode
 * and toString are declared in the body, the compiler generates only copy and the componentN
 * functions here.
 */
data class DBMessengerChannel(
    var idOriginal: String,
    var channelId: String,

    var type: Int,

    var title: String? = null,
    var description: String? = null,
    var picture: String? = null,
    var lastMessage: Embeds.MessengerLastMessage?,

    var dtCreated: Long,
    var dtUpdated: Long,
    var dtLeave: Long,

    var pendingAcceptance: Boolean = false,
    var role: Int = 0,
    var membersCount: Int = 0,
    var unreadCount: Int = 0,

    var isMuted: Boolean = false,
    var isEnabledMessenger: Boolean = false,

    var isIgnored: Boolean = false,
    var ignoredType: Int,
    var isBanned: Boolean = false,
    var isVerified: Boolean = false,
    var isInexistent: Boolean = false,
    var isNew: Boolean = false,

    var inAppPosition: Long = 0,
    var inAppLastModified: Long = 0
) {
    /**
     * Compares properties one at a time and returns false at the first mismatch. A data class
     * cannot be subclassed, so the is-check lets through only DBMessengerChannel instances. Two
     * null text fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DBMessengerChannel) return false

        if (idOriginal != other.idOriginal) return false
        if (channelId != other.channelId) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (picture != other.picture) return false
        if (lastMessage != other.lastMessage) return false
        if (dtCreated != other.dtCreated) return false
        if (dtUpdated != other.dtUpdated) return false
        if (dtLeave != other.dtLeave) return false
        if (pendingAcceptance != other.pendingAcceptance) return false
        if (role != other.role) return false
        if (membersCount != other.membersCount) return false
        if (unreadCount != other.unreadCount) return false
        if (isMuted != other.isMuted) return false
        if (isEnabledMessenger != other.isEnabledMessenger) return false
        if (isIgnored != other.isIgnored) return false
        if (ignoredType != other.ignoredType) return false
        if (isBanned != other.isBanned) return false
        if (isVerified != other.isVerified) return false
        if (isInexistent != other.isInexistent) return false
        if (isNew != other.isNew) return false
        if (inAppPosition != other.inAppPosition) return false
        return inAppLastModified == other.inAppLastModified
    }

    /**
     * Folds each property in with a multiply-by-31 step, in the same order that equals compares
     * them, so equal channels always hash alike. Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
      var result = idOriginal.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + type
        // A null text field adds 0, the same as an empty string, whose hash is 0; equals still
        // tells the two apart.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        // A Long folds to Int as its high 32 bits XOR its low 32 bits, so for example 5L hashes to
        // 5.
        result = 31 * result + dtCreated.hashCode()
        result = 31 * result + dtUpdated.hashCode()
        result = 31 * result + dtLeave.hashCode()
        // Booleans add the JVM Boolean hash, which is 1231 for true and 1237 for false.
        result = 31 * result + pendingAcceptance.hashCode()
        result = 31 * result + role
        result = 31 * result + membersCount
        result = 31 * result + unreadCount
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + isEnabledMessenger.hashCode()
        result = 31 * result + isIgnored.hashCode()
        result = 31 * result + ignoredType
        result = 31 * result + isBanned.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + isInexistent.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + inAppPosition.hashCode()
        result = 31 * result + inAppLastModified.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order, and null fields print as the word null.
     */
    override fun toString(): String {
        return "DBMessengerChannel(" +
          "idOriginal=$idOriginal, " +
          "channelId=$channelId, " +
          "type=$type, " +
          "title=$title, " +
          "description=$description, " +
          "picture=$picture, " +
          "lastMessage=$lastMessage, " +
          "dtCreated=$dtCreated, " +
          "dtUpdated=$dtUpdated, " +
          "dtLeave=$dtLeave, " +
          "pendingAcceptance=$pendingAcceptance, " +
          "role=$role, " +
          "membersCount=$membersCount, " +
          "unreadCount=$unreadCount, " +
          "isMuted=$isMuted, " +
          "isEnabledMessenger=$isEnabledMessenger, " +
          "isIgnored=$isIgnored, " +
          "ignoredType=$ignoredType, " +
          "isBanned=$isBanned, " +
          "isVerified=$isVerified, " +
          "isInexistent=$isInexistent, " +
          "isNew=$isNew, " +
          "inAppPosition=$inAppPosition, " +
          "inAppLastModified=$inAppLastModified" +
          ")"
    }
}
