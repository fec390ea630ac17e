/*
 * Builds the flat item list for a list screen: either a single message item, or the subclass's
 * base items followed by one footer. The footer starts as an end marker. setFooterState swaps it
 * for nothing, a retry row wired to the callback, or a loading row. Any change shows up only on
 * the next getItems call.
 */
package ru.galnelio.osnova.adapter

import ru.galnelio.osnova.view.listitem.EndListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.LoadingListItem
import ru.galnelio.osnova.view.listitem.MessageListItem

abstract class OsnovaItemsManager(private val callback: Callback? = null) {
  companion object {
    private const val FOOTER_NONE = 0
    private const val FOOTER_ERROR = 1
    private const val FOOTER_LOADING = 2
  }

  interface Callback {
    fun onRetry() {}
  }

  /**
   * Forwards a retry click on the error footer to the callback, if one was given.
   */
  private val errorRetryListener = object : ErrorRetryListItem.Listener {
    override fun onRetryClick() {
      getCallback()?.onRetry()
    }
  }

  private var messageItem: MessageListItem? = null
  private var footerItem: OsnovaListItem? = EndListItem()

  fun showMessage(text: Int, icon: Int) {
    messageItem = MessageListItem(MessageListItem.Data(text, icon))
  }

  fun clearMessage() {
    messageItem = null
  }

  protected open fun createBaseItems(): List<OsnovaListItem> {
    return mutableListOf()
  }

  /**
   * A message replaces everything, and the footer is added only when there are base items, so an
   * empty list stays empty. Each call returns a new list.
   */
  fun getItems(): MutableList<OsnovaListItem> {
    val items = mutableListOf<OsnovaListItem>()

    messageItem?.let {
      items.add(it)
      return items
    }

    items.addAll(createBaseItems())

    if (items.isNotEmpty()) {
      footerItem?.let { items.add(it) }
    }

    return items
  }

  fun getCallback() = callback

  /**
   * 0 removes the footer, 1 shows the retry row, 2 shows loading, and any other value restores the
   * end marker.
   */
  fun setFooterState(state: Int) {
    footerItem = when (state) {
      FOOTER_NONE -> null
      FOOTER_ERROR -> ErrorRetryListItem().apply {
        listener = errorRetryListener
      }
      FOOTER_LOADING -> LoadingListItem()
      else -> EndListItem()
    }
  }
}
