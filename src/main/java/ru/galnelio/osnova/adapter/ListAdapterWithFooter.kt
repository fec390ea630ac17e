/*
 * Backs a RecyclerView with a list of ListItem objects followed by an optional footer row chosen
 * by footerState. Each item builds and binds its own holder, and the position after the items maps
 * to the footer. updateItems either replaces the list at once or computes a DiffUtil diff on a
 * background pool and applies it on the main thread, queuing later animated updates so that only
 * the newest is applied next. A scroll listener requests more data through onLoadMore once per
 * canLoadMore reset, and attach/detach tracking forwards visibility callbacks to items while it is
 * enabled.
 */
package ru.galnelio.osnova.adapter

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.Pair

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.MetaDataProvider
import ru.galnelio.core_utils.types.list.ktx.setAll
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.listitem.EndListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.LoadingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.widget.SwipeRevealLayout

class ListAdapterWithFooter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemDecoration.DecorationListAdapter, MetaDataProvider {
	companion object {
		/**
		 * Sentinel footerState meaning there is no footer row; hasFooter compares only against
		 * this value.
		 */
		const val DEFAULT_STATE = -1
	}

	var recyclerView: RecyclerView? = null
	/**
	 * While true, window attach and detach of holders is forwarded to items; attachVisibleHolders
	 * and detachVisibleHolders toggle it.
	 */
	private var trackingEnabled = false
	var onLoadMore: (() -> Unit)? = null
	var onRetry: (() -> Unit)? = null
	/**
	 * Fixed at 1, it sizes the array passed to
	 * StaggeredGridLayoutManager.findFirstVisibleItemPositions in the scroll listener.
	 */
	val spanCount = 1

	/**
	 * Content rows without the footer; their indices equal adapter positions, and a footer, when
	 * present, sits at items.size.
	 */
	private val items = CopyOnWriteArrayList<ListItem>()
	private val mainHandler = Handler(Looper.getMainLooper())
	/**
	 * Runs DiffUtil.calculateDiff off the main thread; it is shut down on detach and recreated by
	 * updateItems when needed.
	 */
	private var diffExecutor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
	/**
	 * Maps each view type to the last position getItemViewType reported for it, so that
	 * onCreateViewHolder can find an item that builds that holder.
	 */
	private val viewTypePositions = SparseIntArray()
	// Queued animated updates; only the head of the queue is being diffed
	private val pendingDiffs = ArrayDeque<Pair<List<ListItem>, Int>>()

	private var footerState: Int = DEFAULT_STATE

	private val endItem = EndListItem()
	private val loadingItem = LoadingListItem()
	private val spaceItem = SpaceListItem(SpaceListItem.Data(75, R.color.black_ripple))
	private val errorItem = ErrorRetryListItem().apply {
		listener = object : ErrorRetryListItem.Listener {
			override fun onRetry() {
				this@ListAdapterWithFooter.onRetry?.invoke()
			}
		}
	}

	/**
	 * Guards onLoadMore: the scroll listener sets it to false before calling, so the owner must
	 * set it to true again to allow the next load.
	 */
	var canLoadMore = true

	init {
		val viewBinderHelper = SwipeRevealLayout.ViewBinderHelper()
	}

	/**
	 * With a footer, returns a new list of the items plus the footer; without one, returns the
	 * live items list itself.
	 */
	override fun getItems(): List<ListItem> {
		val footer = getFooterItem()
		return if (footer != null) {
			CopyOnWriteArrayList(items + footer)
		} else items
	}

	override fun getItemMetaData(position: Int): ListItemMetaData = items[position].getDefaultMetaData()

	override fun getListIndex(position: Int): Int = position

	private fun attachItemHolder(holder: RecyclerView.ViewHolder?) {
		holder ?: return
		val position = holder.bindingAdapterPosition
		// Only positions 0..lastIndex are forwarded, so the footer never gets attach or detach
		// callbacks.
		if (position in 0..items.lastIndex) {
			items.getOrNull(position)?.onViewAttached(holder)
		}
	}

	fun attachVisibleHolders() {
		trackingEnabled = true
		// Only a LinearLayoutManager yields a visible range; otherwise from and to fall back to 0,
		// so only position 0 is tried.
		val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
		val from = layoutManager?.findFirstVisibleItemPosition() ?: 0
		val to = layoutManager?.findLastVisibleItemPosition() ?: 0
		for (i in from..to) {
			attachItemHolder(recyclerView?.findViewHolderForAdapterPosition(i))
		}
	}

	private fun detachItemHolder(holder: RecyclerView.ViewHolder?) {
		holder ?: return
		val position = holder.bindingAdapterPosition
		if (position in 0..items.lastIndex) {
			items.getOrNull(position)?.onViewDetached(holder)
		}
	}

	fun detachVisibleHolders() {
		trackingEnabled = false
		val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
		val from = layoutManager?.findFirstVisibleItemPosition() ?: 0
		val to = layoutManager?.findLastVisibleItemPosition() ?: 0
		for (i in from..to) {
			detachItemHolder(recyclerView?.findViewHolderForAdapterPosition(i))
		}
	}

	override fun getItemCount() = items.count() + (if (hasFooter()) 1 else 0)

	override fun getItemId(position: Int): Long {
		if (hasFooter() && position == itemCount-1) {
			return getFooterItem()?.uid?.contentId ?: RecyclerView.NO_ID
		}
		return items[position].uid.contentId
	}

	override fun getItemViewType(position: Int): Int {
		val viewType: Int = when {
			hasFooter() && position == itemCount-1 -> getFooterItem()?.uid?.viewType
			position < itemCount -> items[position]?.uid?.viewType
			else -> null
		} ?: 0
		// RecyclerView asks for the view type of a position before creating a holder for it. Items
		// sharing a view type overwrite each other's entry, so any item of that type may end up
		// creating the holder.
		viewTypePositions.put(viewType, position)
		return viewType
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val position = viewTypePositions.get(viewType)
		// The recorded position may be the footer's, which lies outside items and must come from
		// getFooterItem.
		val item = if (hasFooter() && position == itemCount-1) {
			checkNotNull(getFooterItem())
		} else {
			items[viewTypePositions.get(viewType)]
		}
		val holder = item.createViewHolder(parent)
		return holder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item: ListItem? = when {
			hasFooter() && position == itemCount-1 -> getFooterItem()
			position < itemCount -> items[position]
			else -> null
		}
		item?.onBind(holder)
	}

	override fun onBindViewHolder(
			holder: RecyclerView.ViewHolder,
			position: Int,
			payloads: MutableList<Any>
	) {
		val item: ListItem? = when {
			hasFooter() && position == itemCount -1 -> getFooterItem()
			position < itemCount -> items[position]
			else -> null
		}
		item ?: return
		@Suppress("UNCHECKED_CAST")
		val payloadBundle: List<PayloadResult> = payloads.filter { it is List<*> }.flatMap { it as List<PayloadResult> }
		val handled = if (position < itemCount) {
			item.handlePayloads(holder, payloadBundle)
		} else false
		// With no payloads, or when the item did not handle them, the base method falls back to
		// the full onBindViewHolder(holder, position).
		if (payloads.isEmpty() || !handled) {
			super.onBindViewHolder(holder, position, payloads)
		}
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
		recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				var visibleItemCount = 0
				var totalItemCount = 0
				val layoutManager = recyclerView.layoutManager ?: return
				val isLinearLayout = when (layoutManager) {
					is LinearLayoutManager, is StaggeredGridLayoutManager -> true
					else -> return
				}
				// Only downward scrolls can trigger loading.
				if (dy > 0) {
					visibleItemCount = layoutManager.childCount
					totalItemCount = layoutManager.itemCount
					val firstVisibleItem = when (layoutManager) {
						is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
						is StaggeredGridLayoutManager -> {
							val firstVisibleItems = IntArray(spanCount)
							layoutManager.findFirstVisibleItemPositions(firstVisibleItems)
							firstVisibleItems.min()
						}
						else -> -1
					}
					// Fires once the visible window reaches the end, footer included in the count.
					// For example, 5 children, first visible 15 and 20 items give 20 >= 20.
					if (canLoadMore && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
						canLoadMore = false
						onLoadMore?.invoke()
					}
				}
			}
		})
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		// Stops the diff pool from taking new work while already submitted diffs still run;
		// updateItems recreates the pool for a later animated update.
		diffExecutor.shutdown()
	}

	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		super.onViewAttachedToWindow(holder)
		// Same position filter as attachItemHolder, so the footer gets no callbacks here either.
		if (trackingEnabled) {
			val position = holder.bindingAdapterPosition
			if (position in 0..items.lastIndex) {
				items.getOrNull(position)?.onViewAttached(holder)
			}
		}
	}

	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		super.onViewDetachedFromWindow(holder)
		if (trackingEnabled) {
			val position = holder.bindingAdapterPosition
			if (position in 0..items.lastIndex) {
				items.getOrNull(position)?.onViewDetached(holder)
			}
		}
	}

	// Footer states: 1 - error with retry, 2 - loading, 3 - end of list, 4 - empty space
	private fun getFooterItem(): ListItem? {
		return when (footerState) {
			1 -> errorItem
			2 -> loadingItem
			3 -> endItem
			4 -> spaceItem
			else -> null
		}
	}

	private fun hasFooter() = footerState != DEFAULT_STATE

	fun refreshLayouts() {
		// Removes every scroll listener, including the load-more one added in
		// onAttachedToRecyclerView, along with all child attach listeners.
		recyclerView?.clearOnScrollListeners()
		recyclerView?.clearOnChildAttachStateChangeListeners()
	}

	fun setFooterState(state: Int) {
		// Read before footerState changes, so the notify call can tell an insert, a removal or a
		// change of the footer row apart.
		val hadFooter = hasFooter()
		if (state != footerState) {
			footerState = state
			if (hadFooter != hasFooter()) {
				when {
					// After a removal, itemCount equals items.size, which is the index the footer
					// had; after an insert, the new footer sits at itemCount - 1.
					hadFooter -> notifyItemRemoved(itemCount)
					else -> notifyItemInserted(itemCount - 1)
				}
			} else if (hasFooter()) {
				// Switching between two footer states rebinds the same last row.
				notifyItemChanged(itemCount-1)
			}
		}
	}

	fun updateItems(
			dataId: Int = -1,
			newItems: List<ListItem>,
			animate: Boolean = false
	) {
		// This is the live list, not a copy: the non-animated branch writes into items through it,
		// while the animated branch copies it for the diff.
		val oldItems = items
		if (animate) {
			val pair = newItems to dataId
			pendingDiffs.add(pair)
			// Only the update that makes the queue non-empty starts a diff; later ones wait until
			// the current one is applied.
			if (pendingDiffs.size == 1) {
				val callback = DiffUtilCallback(
						generation = dataId,
						oldItems = CopyOnWriteArrayList(oldItems),
						newListItems = newItems
				)
				if (diffExecutor.isShutdown) {
					diffExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
				}
				diffExecutor.execute {
					val diff = DiffUtil.calculateDiff(callback)
					mainHandler.post {
						// A non-animated update since this diff started emptied the queue.
						if (pendingDiffs.peek() !== pair) return@post
						// items is replaced before the updates are dispatched, so rebinds
						// triggered by them read the new list.
						items.setAll(newItems)
						diff.dispatchUpdatesTo(FooterListUpdateCallback(this@ListAdapterWithFooter))
						pendingDiffs.poll()
						// For example, A is running while B and C are queued; once A is applied, C
						// is taken, B is dropped, and C is diffed against A.
						val next = pendingDiffs.pollLast()?.also { pendingDiffs.clear() }
						if (next != null) {
							// The newest queued update (each is a whole list) is diffed against the list just
							// applied; it is taken off the queue, as updateItems queues it again and starts it.
							updateItems(next.second, next.first, animate)
						}
					}
				}
			}
		} else {
			// Clearing the queue makes any diff still running discard its result through the
			// identity check against the queue head.
			pendingDiffs.clear()
			oldItems.setAll(newItems)
			notifyDataSetChanged()
		}
	}
}
