package ru.galnelio.feature_post.ui.component

import ru.galnelio.core_utils.text.Text

/**
 * The repost counter line of a post: its text, such as how many reposts there are.
 */
data class RepostCountState(val text: Text)
