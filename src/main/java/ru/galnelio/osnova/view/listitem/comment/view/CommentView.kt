package ru.galnelio.osnova.view.listitem.comment.view

import android.view.View

import ru.galnelio.osnova.view.listitem.comment.builder.CommentBuilder

/**
 * A view showing one element of a comment; element is the one it was last bound to.
 */
interface CommentView<T : CommentBuilder.Element> {
    val element: T?

    val view: View
}
