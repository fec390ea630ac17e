package ru.galnelio.osnova.mvvm.model.entry

/**
 * Tags are explicit, so reordering the entries leaves each tag value unchanged.
 */
enum class Action(private val tag: Int) {
    NONE(0),
    SCROLL_TO_COMMENT(1),
    SCROLL_TO_COMMENTS(2),
    SCROLL_TO_NEW_COMMENT(3),

    INTERNAL_SCROLL_TO_CREATED_COMMENT(4),
    INTERNAL_SCROLL_TO_FIRST_NEW_COMMENT(5),
    INTERNAL_SCROLL_TO_PINNED_COMMENT(6),
    INTERNAL_SCROLL_TO_COMMENT(7),
    // The repost counter of a feed post was tapped.
    OPEN_REPOSTS_FROM_FEED(8)
    ;

    fun getTag(): Int = tag
}
