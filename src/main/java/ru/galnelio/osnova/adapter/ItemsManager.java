/*
 * Builds the rows for a list: either a single message row, or the base rows followed by a footer
 * row. setFooterState picks the footer from an int code. An error-retry footer sends its retry
 * taps to the optional Callback given to the constructor.
 */
package ru.galnelio.osnova.adapter;

import java.util.ArrayList;
import java.util.List;

import ru.galnelio.core_recyclerview.adapter.ListItem;
import ru.galnelio.osnova.view.listitem.EndListItem;
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem;
import ru.galnelio.osnova.view.listitem.LoadingListItem;
import ru.galnelio.osnova.view.listitem.MessageListItem;

public abstract class ItemsManager {
	public ItemsManager() {
		this(null);
	}

	public ItemsManager(Callback callback) {
		this.callback = callback;
	}

	public final Callback callback;
	public final ErrorRetryListItem.Listener errorRetryListener;
	{ errorRetryListener = new ErrorRetryListItem.Listener() { @Override public void onRetry() { if (callback != null) callback.onRetry(); } }; }

	public final ArrayList<ListItem> getItems() {
		ArrayList<ListItem> items = new ArrayList<>();
		if(this.messageItem != null) {
			items.add(this.messageItem);
			return items;
		} else {
			items.addAll(this.getBaseItems());
			// A footer never appears under an empty list. With no base rows the result is empty,
			// while 3 base rows plus a loading footer give 4 rows.
			if(!items.isEmpty()) {
				if(this.footerItem != null) {
					items.add(this.footerItem);
				}
			}

			return items;
		}
	}

	public ListItem footerItem = new EndListItem(0);
	/**
	 * The default returns a fresh empty list, so without an override getItems yields either the
	 * message row or nothing.
	 */
	public List getBaseItems() { return new ArrayList(); }
	public MessageListItem messageItem;

	/**
	 * Codes: 0 removes the footer, 1 shows an error row whose retry reaches the callback, 2 shows
	 * a loading row, and any other value shows an end marker.
	 */
	public final void setFooterState(int stateInt) {
		ListItem item;
		switch(stateInt) {
			case 0:
				item = null;
				break;
			case 1:
				ErrorRetryListItem errorRetryItem = new ErrorRetryListItem();
				errorRetryItem.setListener(errorRetryListener);
				item = errorRetryItem;
				break;
			case 2:
				item = new LoadingListItem(0);
				break;
			default:
				item = new EndListItem(0);
				break;
		}

		footerItem = item;
	}

	public interface Callback {
		public default void onRetry() { }
	}

	public static final class Companion { }
}
