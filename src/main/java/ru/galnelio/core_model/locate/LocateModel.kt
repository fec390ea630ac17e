/*
 * The place a location resolves to: a comment with its post, a post, a user, Plus, or None.
 */
package ru.galnelio.core_model.locate

data class LocateModel(val data: Data) {
    sealed interface Data {
        data class Comment(val id: Long, val postId: Long) : Data
        data class Post(val id: Long) : Data
        data class User(val id: Long) : Data
        data object Plus : Data
        data object None : Data
    }
}
