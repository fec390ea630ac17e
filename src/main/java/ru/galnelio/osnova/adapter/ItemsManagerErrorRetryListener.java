/*
 * Retry listener bound to one ItemsManager that passes each retry to that manager's callback, and
 * does nothing when the callback is null.
 */
package ru.galnelio.osnova.adapter;

import ru.galnelio.osnova.view.listitem.ErrorRetryListItem;

public final class ItemsManagerErrorRetryListener implements ErrorRetryListItem.Listener {
	public final ItemsManager itemsManager;

	@Override
	public final void onRetry() {
		ItemsManager.Callback callback = itemsManager.callback;
		if(callback != null) {
			callback.onRetry();
		}

	}

	public ItemsManagerErrorRetryListener(ItemsManager itemsManager) { this.itemsManager = itemsManager; }
}
