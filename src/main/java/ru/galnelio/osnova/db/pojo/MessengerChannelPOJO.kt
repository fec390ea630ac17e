/*
 * Holds one messenger channel's stored fields together with its last message, member authors and
 * optional settings, and reads a member's last-seen value from that member list.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBMessengerAuthor
import ru.galnelio.osnova.db.entities.DBMessengerChannelSettings

/**
 * As a data class, equality and copy cover every constructor property, including the whole members
 * list.
 */
data class MessengerChannelPOJO(
  var idOriginal: String,
  var channelId: String,
  var type: Int,
  var title: String? = null,
  var description: String? = null,
  var picture: String? = null,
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

  var lastMessage: Embeds.MessengerLastMessage?,

  var members: List<DBMessengerAuthor>,

  var settings: DBMessengerChannelSettings? = null
) {
  /**
   * Takes the first member whose id equals channelId; gives null when members is empty or no id
   * matches.
   */
  fun getLastSeen(): String? =
    members.firstOrNull { it.id == channelId }?.lastSeen
}
