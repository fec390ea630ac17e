/*
 * Holds the list shown by a RecyclerView and replaces it either at once or through a background
 * DiffUtil pass whose result is applied on the main thread. Each ListItem creates, binds and
 * patches its own view holder. getItemViewType records a position for each view type so that
 * onCreateViewHolder can find an item to build from. Diffed updates queue in pendingUpdates: only
 * the first starts a diff, and when it lands the newest waiting list starts the next round while
 * lists in between are dropped. Items receive shown and hidden callbacks only between
 * dispatchVisibleItemsShown and dispatchVisibleItemsHidden.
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.MetaDataProvider
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_utils.types.list.ktx.setAll
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.osnova.util.design.BounceBackItemTouchHelper
import ru.galnelio.osnova.util.design.ReplyItemTouchCallback

class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemDecoration.DecorationListAdapter, MetaDataProvider {
    /**
     * ReplyItemTouchCallback is given this holder rather than the adapter itself.
     */
    class AttachedAdapterRef(val adapter: ListAdapter)

    /**
     * Turns DiffUtil's batched operations into range notifications and keeps payloads, so
     * onBindViewHolder can patch rows in place.
     */
    class PostDiffUpdateCallback(val adapter: ListAdapter) : ListUpdateCallback {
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

    var listener: ((messageId: String) -> Unit)? = null

    @JvmField
    val items = CopyOnWriteArrayList<ListItem>()

    var changeCallback: ChangeItemsCallback? = null
    var recyclerView: RecyclerView? = null
    private var isVisibilityTracking: Boolean = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private var diffExecutor: ExecutorService = Executors
        .newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    /**
     * Maps each view type to the last position queried for it; RecyclerView asks getItemViewType
     * before it creates a holder, so the entry is there when needed.
     */
    private val viewTypePositions = SparseIntArray()
    /**
     * Pairs of list and update size; the head is the update whose diff is running, and later
     * entries wait.
     */
    private val pendingUpdates = ArrayDeque<Pair<List<ListItem>, Int>>()
    private var replyTouchHelper: BounceBackItemTouchHelper? = null

    override fun getItems(): List<DifferListItem> {
        return items
    }

    override fun getItemMetaData(position: Int): ListItemMetaData {
        return items[position].getDefaultMetaData()
    }

    /**
     * Adapter positions are list indexes here, so NO_POSITION stays -1 and ItemDecoration's range
     * check rejects it.
     */
    override fun getListIndex(position: Int): Int {
        return position
    }

    private fun dispatchItemShown(holder: RecyclerView.ViewHolder?) {
        holder ?: return
        val pos = holder.bindingAdapterPosition
        // Skips holders with no bound position and positions past a list that has shrunk.
        if (pos < 0 || pos >= itemCount) return
        items.getOrNull(pos)?.onViewAttached(holder)
    }

    fun dispatchVisibleItemsShown() {
        isVisibilityTracking = true
        val lm = recyclerView?.layoutManager
        val layoutManager = lm as? LinearLayoutManager
        // Without a LinearLayoutManager both ends default to 0, so only position 0 is looked up; a
        // position with no holder on screen gives null and is skipped.
        val firstItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastItem = layoutManager?.findLastVisibleItemPosition() ?: 0
        for (i in firstItem..lastItem) {
            dispatchItemShown(recyclerView?.findViewHolderForAdapterPosition(i))
        }
    }

    private fun dispatchItemHidden(holder: RecyclerView.ViewHolder?) {
        holder ?: return
        val pos = holder.bindingAdapterPosition
        if (pos < 0 || pos >= itemCount) return
        items.getOrNull(pos)?.onViewDetached(holder)
    }

    fun dispatchVisibleItemsHidden() {
        isVisibilityTracking = false
        val lm = recyclerView?.layoutManager
        val layoutManager = lm as? LinearLayoutManager
        val firstItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastItem = layoutManager?.findLastVisibleItemPosition() ?: 0
        for (i in firstItem..lastItem) {
            dispatchItemHidden(recyclerView?.findViewHolderForAdapterPosition(i))
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].uid.contentId

    /**
     * Every call records its position under the view type; a missing item is recorded under 0 and
     * returns 0. If positions 2 and 5 both have type 7 and 5 is queried last, a new type-7 holder
     * is built from item 5.
     */
    override fun getItemViewType(position: Int): Int =
        items.getOrNull(position)?.uid?.viewType
            .apply { viewTypePositions.put(this ?: 0, position) } ?: 0

    fun release() {
        listener = null
        changeCallback = null
        // This clears every scroll and child-attach listener on the RecyclerView, not only ones
        // this adapter added.
        recyclerView?.clearOnScrollListeners()
        recyclerView?.clearOnChildAttachStateChangeListeners()
        recyclerView = null
        pendingUpdates.clear()
        diffExecutor.shutdown()
    }

    /**
     * updateSize is only passed through as the diff generation. If lists A, B and C arrive while A
     * is diffing, then when A lands, C is taken from the tail, B is discarded, and C is diffed
     * against A.
     */
    fun updateItems(updateSize: Int, it: List<ListItem>, withDiff: Boolean) {
        when {
            withDiff -> {
                val update = Pair(it, updateSize)
                pendingUpdates.add(update)
                if (pendingUpdates.size == 1) {
                    // final data set copy for current diff round
                    val callback = DiffUtilCallback(
                        updateSize,
                        CopyOnWriteArrayList(items),
                        it
                    )
                    // the diff is calculated off the main thread and applied on it
                    // release() shuts the pool down; a screen that shows this adapter again gets a new one
                    if (diffExecutor.isShutdown) {
                        diffExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
                    }
                    diffExecutor.execute {
                        // Runs on a pool thread and reads only the snapshot copy and the new list,
                        // never items.
                        val diffResult = DiffUtil.calculateDiff(callback)
                        mainHandler.post {
                            // A direct replace (or release) since this diff started emptied the queue.
                            if (pendingUpdates.peek() !== update) return@post
                            pendingUpdates.poll()
                            // items changes in the same main-thread task as the dispatch, so
                            // RecyclerView's count matches the notifications it receives.
                            items.setAll(it)
                            diffResult.dispatchUpdatesTo(PostDiffUpdateCallback(this))
                            // The screen learns the list it asked for is shown (its scroll waits for it).
                            changeCallback?.onItemsChanged(callback.generation)
                            val next = pendingUpdates.pollLast()
                            pendingUpdates.clear()
                            if (next != null) {
                                // Re-entering updateItems makes the next list the new head, so it
                                // is diffed against the list just applied.
                                updateItems(next.second, next.first, true)
                            }
                        }
                    }
                }
            }
            else -> {
                // A direct replace drops every waiting update; notifyDataSetChanged rebinds all
                // rows without move animations.
                pendingUpdates.clear()
                items.setAll(it)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * -1 is never reported, because onItemsChanged runs only after a diff.
     */
    fun submitList(it: List<ListItem>) = updateItems(-1, it, false)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        val ref = AttachedAdapterRef(this)
        val callback = ReplyItemTouchCallback().apply {
            adapterRef = ref
            swipePosition = RecyclerView.NO_POSITION
            hapticFired = true
        }
        // A new helper is made on each attach and removed again in onDetachedFromRecyclerView.
        replyTouchHelper = BounceBackItemTouchHelper(callback).also { it.attachToRecyclerView(recyclerView) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items.getOrNull(position)?.onBind(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads that are lists are flattened into one list, and any other payload is dropped; a
        // position with no item counts as unhandled.
        val handled = items.getOrNull(position)?.handlePayloads(
            holder,
            payloads.mapNotNull { payload -> payload as? List<PayloadResult> }.flatten()
        ) ?: false

        // With no payloads, or a patch the item did not handle, the base overload falls back to
        // the full bind.
        if (payloads.isEmpty() || !handled)
            super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // SparseIntArray returns 0 for a type never recorded, so such a holder would be built from
        // item 0.
        val position = viewTypePositions[viewType]
        return items[position].createViewHolder(parent)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        replyTouchHelper?.attachToRecyclerView(null)
        replyTouchHelper = null
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when {
            // Attach and detach events reach items only while tracking is on.
            isVisibilityTracking -> dispatchItemShown(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when {
            isVisibilityTracking -> dispatchItemHidden(holder)
        }
    }
}
