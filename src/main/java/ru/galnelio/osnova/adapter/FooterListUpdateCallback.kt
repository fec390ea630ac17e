/*
 * Forwards DiffUtil list updates to ListAdapterWithFooter's notify methods with positions
 * unchanged. These positions match content positions because the footer row always comes after the
 * items. Moves, range inserts, range removals and changes with payloads all pass straight through.
 */
package ru.galnelio.osnova.adapter

import androidx.recyclerview.widget.ListUpdateCallback

class FooterListUpdateCallback(
		private val adapter: ListAdapterWithFooter
): ListUpdateCallback {
	override fun onMoved(fromPosition: Int, toPosition: Int) {
		adapter.notifyItemMoved(fromPosition, toPosition)
	}

	override fun onInserted(position: Int, count: Int) {
		adapter.notifyItemRangeInserted(position, count)
	}

	override fun onRemoved(position: Int, count: Int) {
		adapter.notifyItemRangeRemoved(position, count)
	}

	override fun onChanged(position: Int, count: Int, payload: Any?) {
		adapter.notifyItemRangeChanged(position, count, payload)
	}
}
