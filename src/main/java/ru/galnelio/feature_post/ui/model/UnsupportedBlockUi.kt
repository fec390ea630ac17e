package ru.galnelio.feature_post.ui.model

/**
 * A block this version of the app cannot show; it renders a fixed notice.
 */
data object UnsupportedBlockUi : BlockUi
