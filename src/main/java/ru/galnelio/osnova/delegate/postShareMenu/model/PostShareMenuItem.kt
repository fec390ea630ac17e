/*
 * Each share menu entry carries an integer id; fromId returns the matching entry, or null for an
 * unmatched id such as 7.
 */
package ru.galnelio.osnova.delegate.postShareMenu.model

enum class PostShareMenuItem(val id: Int) {
    COPY_LINK(0),
    SEND_TO_TELEGRAM(1),
    SHARE_VIA(2),
    ADD_TO_FAVORITE(3),
    WRITE_POST_ANSWER(4);

    companion object {
        fun fromId(id: Int): PostShareMenuItem? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
