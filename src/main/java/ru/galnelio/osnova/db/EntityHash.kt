/*
 * Builds hyphen-joined string keys that identify stored entities.
 */
package ru.galnelio.osnova.db

sealed interface EntityHash {

    val name: String

    data class ReactionCounters(
        private val contentId: Long,
        private val contentType: Int,
    ) : EntityHash {
        /**
         * For example, contentId 42 and contentType 1 give "42-1".
         */
        override val name: String
            get() = "$contentId-$contentType"
    }

    companion object {

        @Deprecated(
            "Use this for old code compatibility",
            replaceWith = ReplaceWith(
                "ReactionCounterHash",
                "ru.galnelio.osnova.db.entity.ReactionCounterEntity"
            )
        )
        /**
         * Uses the same hyphen format, so create("tag", 7) gives "tag-7". It returns a plain
         * String, not an EntityHash.
         */
        fun create(tag: String, id: Long) = "$tag-$id"
    }
}
