/*
 * A reposted post, either as a Reference holding only its id or as a Full with a nullable title
 * and author name plus an availability flag.
 */
package ru.galnelio.core_model.editor

sealed interface RepostModel {
    val originalPostId: Long

    data class Reference(
        override val originalPostId: Long
    ) : RepostModel

    data class Full(
        override val originalPostId: Long,
        val title: String?,
        val authorName: String?,
        val isNotAvailable: Boolean,
    ) : RepostModel
}
