/*
 * Lists the two media pickers a comment can open.
 */
package ru.galnelio.osnova.mvvm.model.entry

enum class CommentMedia {
    IMAGE_CHOOSER, GIF_CHOOSER
}
