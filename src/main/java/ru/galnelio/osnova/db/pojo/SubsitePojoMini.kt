/*
 * Holds a compact set of a subsite's fields, with its subtype taken from DBSubsite. The name,
 * avatar URL, subscription flags, tag name and subtype are var, so they can be changed in place
 * after construction.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.entities.DBSubsite

data class SubsitePojoMini(
    val entryId: Long?,
    val id: Int,
    val type: Int = -2,
    var name: String?,
    var avatarUrl: String?,
    val avatarUuid: String?,
    val avatarType: String?,
    val isPlus: Boolean?,
    val isPlusGiftEnabled: Boolean,
    val isVerified: Boolean,
    val badgeId: String?,
    var isSubscribed: Boolean,
    var isSubscribedToNewPosts: Boolean,
    var inAppTagName: String = "",
    var subsiteSubType: DBSubsite.SubsiteSubType?,
    val isDonationsEnabled: Boolean = false
)
