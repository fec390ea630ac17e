package ru.galnelio.feature_editor_ui.delegate.linkParserDelegate

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.feature_editor_ui.post.PostEditor

/**
 * Turns links typed into text blocks into link, media, Telegram or button blocks; the injection
 * type bound to LinkParserDelegateImpl.
 */
interface LinkParserDelegate {
    fun observeBlocks(scope: CoroutineScope, editor: PostEditor)
}
