/*
 * A post read for display, with its id, title, optional topic, author, editorial flag, untyped
 * block list and date.
 */
package ru.galnelio.core_model.post

import ru.galnelio.core_model.topic.TopicModel
import ru.galnelio.core_model.user.UserModel

data class PostModel(
    val id: Long,
    val title: String,
    val topic: TopicModel?,
    val user: UserModel,
    val isEditorial: Boolean,
    val blocks: List<*>,
    val date: Long
)
