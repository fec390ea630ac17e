/*
 * Shows a list of OsnovaListItem rows in a RecyclerView, with one optional footer row (end,
 * loading, error-retry or spacer) placed after all items. Animated submissions are queued and
 * diffed one at a time on a background pool against a snapshot of the current items. Each result
 * is applied on the main thread, which then starts the diff for the next queued list. A
 * non-animated submission replaces the items at once and drops the queue. View types are hashes of
 * item type and key, mapped back to a position so that onCreateViewHolder can find the item that
 * builds the holder, and a scroll listener asks for more data when the end is reached.
 */
package ru.galnelio.osnova.adapter

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayDeque
import java.util.Objects
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.replaceListContent
import ru.galnelio.osnova.view.listitem.EndListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.LoadingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.widget.SwipeRevealLayout

class OsnovaListAdapterWithFooter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OsnovaItemDecoration.DecorationListAdapter, Adapter {

    /**
     * Live item list without the footer: positions 0 until items.size map straight to it, and the
     * footer takes index items.size.
     */
    private val items = CopyOnWriteArrayList<OsnovaListItem>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Pool for DiffUtil work; it is shut down when the adapter leaves its RecyclerView and
     * recreated by the next calculateDiffAsync.
     */
    private var diffExecutor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    private var recyclerView: RecyclerView? = null
    /**
     * Maps each view type hash to the last position that getItemViewType returned it for; if two
     * positions share a hash, the later query wins.
     */
    private val hashToPosition = SparseIntArray()
    /**
     * Set by attachVisibleHolders and cleared by detachVisibleHolders; while it is set, window
     * attach and detach events are forwarded to the items.
     */
    private var visibleBindingEnabled = false
    /**
     * Lists waiting to be shown, each with its filter tag; the head is the list whose diff is
     * running or waiting to be applied.
     */
    private val pendingUpdates: Queue<Pair<List<OsnovaListItem>, Int>> = ArrayDeque()
    private var updatesFrozen = false

    // Footer
    private var footerState = FOOTER_NONE
    private val footerEnd = EndListItem()
    private val footerLoading = LoadingListItem()
    private val footerSpacer = SpaceListItem(SpaceListItem.Data(
        75,
        R.color.osnova_theme_skins_Background
    ))
    /**
     * The listener reads retryAction at click time, so a value set later still takes effect.
     */
    private val footerError = ErrorRetryListItem().apply {
        listener = object : ErrorRetryListItem.Listener {
            override fun onRetryClicked() {
                retryAction?.invoke()
            }
        }
    }

    /**
     * Row shown after all items for the current footer state; any state not listed gives no
     * footer.
     */
    private val footerItem: OsnovaListItem?
        get() = when (footerState) {
            FOOTER_ENDED -> footerEnd
            FOOTER_LOADING -> footerLoading
            FOOTER_ERROR -> footerError
            FOOTER_RESERVED -> footerSpacer
            else -> null
        }

    var retryAction: (() -> Unit)? = null
    var loadMoreAction: (() -> Unit)? = null

    private val viewBinderHelper = SwipeRevealLayout.ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    /**
     * Gate for the scroll listener: it is cleared when loadMoreAction fires, so that action does
     * not fire again until setHasMore(true).
     */
    private var hasMore = true
    private val hasFooter: Boolean
        get() = footerState != FOOTER_NONE

    override fun getItemPosition(listPosition: Int) = listPosition

    private fun postDiffResult(
        list: Collection<OsnovaListItem>,
        result: DiffUtil.DiffResult,
        callback: DiffUtil.Callback
    ) {
        if (!updatesFrozen)
            mainHandler.post { applyDiffResult(list, result) }
    }

    private fun applyDiffResult(
        list: Collection<OsnovaListItem>,
        result: DiffUtil.DiffResult
    ) {
        // Identity check: a result whose list is no longer at the head, for example after a
        // non-animated submit cleared the queue, is dropped.
        if (pendingUpdates.peek()?.first !== list)
            return
        pendingUpdates.remove()

        // Items are replaced before dispatching, so the notify calls run while getItemCount
        // already reports the new size.
        items.clear()
        items.addAll(list)

        // Diff positions count only items; because the footer sits after them, the same positions
        // hold for the adapter.
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position, count, payload)
        })

        // The next queued update stays in the queue until its diff is applied
        pendingUpdates.peek()?.let { next ->
            calculateDiffAsync(next.first, next.second)
        }
    }

    private fun calculateDiffAsync(list: List<OsnovaListItem>, itemTag: Int) {
        // The old side is a copy of items, so the background diff sees a stable list even if items
        // changes meanwhile.
        val callback = DiffUtilCallback(
            null,
            itemTag,
            CopyOnWriteArrayList(items),
            list
        )
        if (diffExecutor.isShutdown) {
            diffExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
        }
        diffExecutor.execute {
            computeDiff(callback, list)
        }
    }

    private fun computeDiff(callback: DiffUtilCallback, list: List<OsnovaListItem>) {
        val result = DiffUtil.calculateDiff(callback, false)
        postDiffResult(list, result, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Relies on getItemViewType having just recorded a position for this type; the footer is
        // recognised by the last index.
        val position = hashToPosition[viewType]
        val item = if (hasFooter && position == itemCount - 1)
            footerItem!!
        else items[getItemPosition(position)]
        return item.createViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (visibleBindingEnabled)
            attachHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (visibleBindingEnabled)
            detachHolder(holder)
    }

    override fun attachHolder(holder: RecyclerView.ViewHolder?) {
        if (holder == null) return
        // bindingAdapterPosition may be NO_POSITION (-1), and the footer sits at items.size; both
        // fail the range check, so the footer never gets onAttached.
        val position = getItemPosition(holder.bindingAdapterPosition)
        if (position >= 0 && position < items.size)
            when {
                position < items.size -> items[position]
                else -> null
            }?.onAttached(holder, position)
    }

    override fun attachVisibleHolders() {
        visibleBindingEnabled = true
        // Without a LinearLayoutManager, first and last both fall back to 0, so only position 0 is
        // tried.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        val first = manager?.findFirstVisibleItemPosition() ?: 0
        val last = manager?.findLastVisibleItemPosition() ?: 0
        for (i in first..last)
            attachHolder(recyclerView?.findViewHolderForAdapterPosition(i))
    }

    override fun detachHolder(holder: RecyclerView.ViewHolder?) {
        if (holder == null) return
        val position = getItemPosition(holder.bindingAdapterPosition)
        if (position >= 0 && position < items.size)
            when {
                position < items.size -> items[position]
                else -> null
            }?.onDetached(holder, position)
    }

    override fun detachVisibleHolders() {
        visibleBindingEnabled = false
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        val first = manager?.findFirstVisibleItemPosition() ?: 0
        val last = manager?.findLastVisibleItemPosition() ?: 0
        for (i in first..last)
            detachHolder(recyclerView?.findViewHolderForAdapterPosition(i))
    }

    override fun getItemCount() = items.size + if (hasFooter) {
        1
    } else {
        0
    }

    override fun getItemId(position: Int) =
        if (hasFooter && position == itemCount - 1)
            footerItem?.getItemId() ?: RecyclerView.NO_ID
        else items[position].getItemId()

    override fun getItemViewType(position: Int): Int {
        val item = when {
            hasFooter && position == itemCount - 1 -> footerItem
            position < itemCount -> items[position]
            else -> null
        }
        // The view type is a hash of item type and itemKey, so items with equal type and key share
        // holders; a missing item yields 0.
        val viewType = item?.run {
            Objects.hash(getItemType(), itemKey)
        } ?: 0
        hashToPosition.put(viewType, position)
        return viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleItemCount = 0
            private var totalItemCount = 0
            private var firstVisibleItem = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager
                // Only downward scrolls under a linear layout are checked.
                if (lm !is LinearLayoutManager || dy <= 0) return
                visibleItemCount = lm.childCount
                totalItemCount = lm.itemCount
                firstVisibleItem = lm.findFirstVisibleItemPosition()
                if (!hasMore)
                    return
                // Fires when the visible window reaches the end: for example, 5 children starting
                // at first visible 15, with 20 rows counting the footer, gives 20 >= 20.
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    hasMore = false
                    loadMoreAction?.invoke()
                }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A later animated submit recreates the pool in calculateDiffAsync.
        diffExecutor.shutdown()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (hasFooter && position == itemCount - 1)
            footerItem
        else if (position < itemCount) items[position]
        else null
        item?.bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Swipe state is kept per view type and item id
        (holder as? SwipeRevealLayout.SwipeRevealLayoutViewHolder)?.let {
            // Items without stable ids all give -1 in this key, so rows of one view type then
            // share swipe state.
            viewBinderHelper.bind(it.swipeRevelLayout, "${getItemViewType(position)}${getItemId(position)}")
        }
        val item = if (hasFooter && position == itemCount - 1)
            footerItem
        else if (position < itemCount) items[position]
        else null
        if (item != null)
            // Falls back to super, which runs the full two-argument bind, when there are no
            // payloads or the item did not handle them.
            if (payloads.isEmpty() || !item.bindPayloads(holder, position, payloads))
                super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Re-arms the load-more trigger; call it after a page loads if more remain.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun refreshLayout() {
        // Removes every scroll listener, including the load-more one added in
        // onAttachedToRecyclerView.
        recyclerView?.clearOnScrollListeners()
        recyclerView?.clearOnChildAttachStateChangeListeners()
    }

    fun setFooterState(state: Int) {
        // The footer index is derived from itemCount after the state changes: removing it with 10
        // items leaves itemCount 10, the old footer index; adding it gives 11 and index 10.
        val hadFooter = hasFooter
        if (state != footerState) {
            footerState = state
            if (hadFooter != hasFooter) {
                if (hadFooter)
                    notifyItemRemoved(itemCount)
                else notifyItemInserted(itemCount - 1)
            } else if (hasFooter)
                // The footer stays but changes kind, so only the last row is rebound.
                notifyItemChanged(itemCount - 1)
        }
    }

    override fun getDisplayedItems(): List<OsnovaListItem> {
        // With a footer, a new copy with the footer appended is returned; without one, the live
        // items list itself is returned.
        return footerItem?.let {
            CopyOnWriteArrayList(items + it)
        } ?: items
    }

    override fun submitItems(list: List<OsnovaListItem>, animate: Boolean, filterTag: Int) {
        if (animate) {
            // Only the first queued list starts a diff here; later ones are started by
            // applyDiffResult once the earlier diff is applied.
            pendingUpdates.add(Pair(list, filterTag))
            if (pendingUpdates.size == 1)
                calculateDiffAsync(list, filterTag)
        } else {
            // Clearing the queue makes any diff still in flight be dropped by the head check in
            // applyDiffResult.
            pendingUpdates.clear()
            items.replaceListContent(list)
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * FOOTER_NONE hides the footer; each other value here selects a footer row.
         */
        private const val FOOTER_NONE = -1
        private const val FOOTER_ERROR = 1
        private const val FOOTER_LOADING = 2
        private const val FOOTER_ENDED = 3
        private const val FOOTER_RESERVED = 4
    }

}
