package ru.galnelio.osnova.mvvm.model.entry.commentMenu

/**
 * Declaration order sets the menu order, so moving a constant shifts every later position.
 */
enum class CommentMenuItemOrder {
    COPY_LINK,
    REACTIONS,
    DONATIONS,
    EDIT,
    ADD_TO_BOOKMARKS,
    REMOVE_FROM_BOOKMARKS,
    HIDE_BRANCH,
    UN_HIDE_BRANCH,
    COPY_TEXT,
    PIN,
    UNPIN,
    COMPLAINT,
    DELETE,
    HIDE,
    UN_HIDE,
    DELETE_SINGLE_COMMENT,
    DELETE_BRANCH;

    // 1-based position of the item in the comment menu
    val position get() = ordinal + 1
}
