/*
 * Holds serializable comment editor settings: an enabled flag plus optional who, text, until,
 * reason and type strings, each falling back to its default when the input leaves it out.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentEditor(
    val enabled: Boolean = false,
    val who: String? = null,
    val text: String? = null,
    val until: String? = null,
    val reason: String? = null,
    val type: String? = null
) {
    companion object {
        private const val BANNED_BY_SOMEBODY = 0
        private const val BANNED_BY_SITE_ADMIN = 1
        private const val BANNED_BY_SUBSITE_ADMIN = 2
        private const val BANNED_BY_SUBSITE_MODERATOR = 3
    }

    enum class Type(val key: String) {
        EVERYBODY("everybody"),
        NOBODY("nobody"),
        ONLY_SUBSCRIBERS("only_subscribers"),
        ONLY_PLUS("only_plus"),
        ONLY_DONATORS("only_donators");

        companion object {
            /**
             * Scans the constants in order, so a null or unknown key yields null, while "nobody"
             * yields NOBODY.
             */
            fun getByKey(key: String?) = values().firstOrNull { it.key == key }
        }
    }
}
