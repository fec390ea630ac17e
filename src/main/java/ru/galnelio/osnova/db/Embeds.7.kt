package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {

  /**
   * Every field has a default, so input lacking any key still decodes; absent counts become zero.
   */
  @Serializable
  data class DBBlockSocial(
    val text: String? = null,
    val url: String? = null,
    val avatar: String? = null,
    val name: String? = null,
    val username: String? = null,
    val time: Long? = null,
    val profileLink: String? = null,
    val verified: Boolean? = null,
    val likesCount: Long = 0,
    val commentsCount: Int = 0,
    val viewsCount: String? = null,
    val media: String? = null,
    val quotedPostAuthorName: String? = null,
    val quotedPostUrl: String? = null
  )
}
