/*
 * Holds one bookmarked item, with a raw type string that Type.byName maps to ENTRY or COMMENT,
 * plus either an entry or a comment payload, both nullable.
 */
package ru.galnelio.osnova.db.pojo

data class BookmarkItem(
    var type: String = "",
    var date: Long = 0,
    var entryPojo: EntryPojoMini? = null,
    var comment: CommentProfilePojo? = null
) {
    enum class Type(val typeName: String) {
        ENTRY("entry"),
        COMMENT("comment");

        companion object {
            /**
             * Matches typeName exactly, so case matters; any unrecognised string gives null.
             */
            fun byName(type: String): Type? = map[type]
            private val map = values().associateBy { it.typeName }
        }
    }
}
