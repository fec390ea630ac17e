/*
 * Lists the five kinds of push suggestion as enum constants.
 */
package ru.galnelio.feature_push_dialog

enum class PushSuggestionType {
    COMMENT,
    LIKE,
    FAVORITE,
    SUBSCRIPTION,
    NEW_POST
}
