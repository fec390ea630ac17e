/*
 * Pairs a post's update status with whether the post is new; the initial value, EMPTY and new, is
 * one shared instance.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

data class PostUpdatingState(
    val status: Status,
    val isNewPost: Boolean
) {
    enum class Status { EMPTY, OUT_OF_DATE, UPDATING, UPDATED }

    companion object {
        private val initialState = PostUpdatingState(Status.EMPTY, isNewPost = true)

        fun getInitial() = initialState
    }
}
