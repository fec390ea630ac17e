package ru.galnelio.osnova.adapter

interface ListItemsCallback {
    /**
     * Empty default, so implementers override it only when they handle messages.
     */
    fun onMessage(messageId: String) {}

    /**
     * A comment row swiped past the vote distance: sign is +1 or -1, coordinates the row's place
     * on screen for the vote animation (0 to 0 when there is none).
     */
    fun onCommentSwipe(commentId: Int, sign: Int, coordinates: Pair<Int, Int>) {}
}
