/*
 * Forwards link taps and long taps from a LinkBlockView in a comment's media view to the entry
 * model. It reaches the model through the media view's listener and its binder's commentsListener.
 * It then calls the matching handler in a coroutine on the model's viewModelScope.
 */
package ru.galnelio.osnova.view.listitem.comment.view

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.osnova.mvvm.model.entry.EntryModel
import ru.galnelio.osnova.view.listitem.comment.binder.CommentViewBinder
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView

class LinkAttachListener(private val view: CommentContentMediaView) : LinkBlockView.Listener {

    override fun onLinkClick(link: String) {
        // Nothing happens when the media view has no listener.
        val listener = view.listener ?: return
        val itemsManager = (listener as CommentViewBinder.MediaViewListener).binder.commentsListener as EntryModel.InternalItemsManager.CommentsListener
        itemsManager.model.viewModelScope.launch { itemsManager.model.onWidgetLinkClick(link) }
    }

    override fun onLinkLongClick(link: String) {
        val listener = view.listener ?: return
        val itemsManager = (listener as CommentViewBinder.MediaViewListener).binder.commentsListener as EntryModel.InternalItemsManager.CommentsListener
        itemsManager.model.viewModelScope.launch { itemsManager.model.onWidgetLinkLongClick(link) }
    }

}
