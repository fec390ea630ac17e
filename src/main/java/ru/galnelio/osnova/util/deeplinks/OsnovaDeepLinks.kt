package ru.galnelio.osnova.util.deeplinks

object OsnovaDeepLinks {
    fun entryCommentLink(id: Any, commentId: Any): String =
        "osnova://entry/$id/comment/$commentId"

    /**
     * Opens the subsite with this id whatever its kind (user, blog, company).
     */
    fun createUnspecified(id: Any): String =
        "osnova://subsite-unspecified/$id"
}
