/*
 * Holds one attachment with a string mId, entry, comment and own ids, and nullable embed parts
 * typed from Embeds. Every field is a mutable var with a default, so an empty instance can be
 * built and filled in later.
 */
package ru.galnelio.osnova.db.entities

import ru.galnelio.osnova.db.Embeds

data class DBAttach(
    var mId: String = "",
    var entryId: Int = 0,
    var commentId: Long = 0,
    var id: Long = 0,
    var type: String? = null,
    var thumb: Embeds.DBThumb? = null,
    var video: Embeds.DBBlockVideo? = null,
    var movie: Embeds.DBBlockMovie? = null,
    var link: Embeds.DBBlockLink? = null,
    var social: Embeds.DBBlockSocial? = null,

    var inAppTagName: String = "",
    var inAppSaveForever: Boolean = false,

    var entityHash: String = ""
)
