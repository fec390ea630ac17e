package ru.galnelio.osnova.util.deeplinks

object OsnovaDeepLinks {
    fun entryCommentLink(id: Any, commentId: Any): String =
        "osnova://entry/$id/comment/$commentId"
}
