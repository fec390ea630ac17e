/*
 * Loading and error states that a comment list can be in.
 */
package ru.galnelio.osnova.mvvm.model.entry

enum class CommentsState {
    NORMAL,
    LOADING,
    ERROR,
    ERROR_NOT_AUTHORIZED,
    ERROR_HAVE_NOT_ACCESS,
    ERROR_TOO_MANY_REQUESTS
}
