package ru.galnelio.osnova.view.widget.comment

/**
 * A wrapped mention found in the edited text: start is the start marker, end the end marker
 * (both inclusive), nickname the text between them.
 */
data class Mention(
    val start: Int,
    val end: Int,
    val nickname: String
)
