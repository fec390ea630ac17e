/*
 * Shows a list of OsnovaListItem objects in a RecyclerView, and each item creates, binds and
 * reacts to its own view holder. New lists arrive through submitItems. A direct replace swaps the
 * items and redraws everything, while diff updates are queued, calculated on a thread pool and
 * applied on the main thread, and each applied result starts the next queued one. View types are
 * hashes of item type and key, each recorded against a position so holder creation can find a
 * matching item. Swipe helpers live only while a recycler view is attached, and horizontal scroll
 * offsets are saved on recycle and restored on bind.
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
import ru.galnelio.osnova.ktx.replaceListContent
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.util.design.BounceBackItemTouchHelper
import ru.galnelio.osnova.util.design.LikeItemTouchCallback
import ru.galnelio.osnova.util.design.ReplyItemTouchCallback
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.listitem.CommentListItem

/**
 * RecyclerView adapter that works with instances of OsnovaListItem.
 * Changes of the list are made by calling submitItems() with new items list.
 * Diff-based updates are calculated on a background pool and applied
 * on the main thread one after another.
 */
class OsnovaListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        OsnovaItemDecoration.DecorationListAdapter,
        Adapter {

    /**
     * Set on attach and cleared on detach or release; the swipe listeners check it so gestures are
     * ignored once it is gone.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * While true, dispatchDiff posts nothing, so a finished diff result is dropped.
     */
    private var paused: Boolean = false
    /**
     * Set by attachVisibleHolders and cleared by detachVisibleHolders; window attach and detach
     * events reach the items only while it is true.
     */
    private var attached: Boolean = false

    // Callbacks for interaction events
    var listCallback: ListItemsCallback? = null
    /**
     * Receives the changeId of each diff once its updates have been applied.
     */
    var changeCallback: ChangeItemsCallback? = null

    // Items currently shown by the adapter
    private val items: CopyOnWriteArrayList<OsnovaListItem> = CopyOnWriteArrayList()

    /**
     * Diff results are applied through this handler, so the list and the notify calls change only
     * on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

    // View type -> adapter position of the item that produced it
    private val hashPositions = SparseIntArray()
    // Queued diff updates; the head is the one being calculated
    private val pendingDiffs: Queue<Pair<List<OsnovaListItem>, Int>> = ArrayDeque()
    // Horizontal scroll states saved per item hash
    private val scrollStates = SparseIntArray()
    // Swipe helpers attached to the current recycler view
    private var likeTouchHelper: BounceBackItemTouchHelper? = null
    private var replyTouchHelper: BounceBackItemTouchHelper? = null
    // Callback of the diff whose result may still be applied
    private var runningDiff: DiffUtil.Callback? = null

    /**
     * Hands a finished diff back to the main thread, where it is applied only if no direct replace
     * has happened since it started.
     */
    private fun dispatchDiff(
        newItems: Collection<OsnovaListItem>,
        result: DiffUtil.DiffResult,
        callback: DiffUtil.Callback
    ) {
        if (!paused) {
            mainHandler.post {
                // A result computed before a direct replace describes a list that is no longer shown.
                if (callback !== runningDiff) return@post

                // The head of the queue is the diff that just finished; removing it lets the peek
                // below find the next one.
                if (pendingDiffs.isNotEmpty()) {
                    pendingDiffs.remove()
                }

                // The list is replaced before the notify calls, because RecyclerView expects the
                // adapter data to already match the new state when it is notified.
                items.clear()
                items.addAll(newItems)

                // The diff was calculated without move detection, so a moved item arrives as a
                // removal plus an insertion.
                result.dispatchUpdatesTo(object : ListUpdateCallback {
                    override fun onMoved(first: Int, second: Int) = notifyItemMoved(first, second)
                    override fun onInserted(first: Int, second: Int) = notifyItemRangeInserted(first, second)
                    override fun onRemoved(first: Int, second: Int) = notifyItemRangeRemoved(first, second)
                    override fun onChanged(position: Int, count: Int, payload: Any?) =
                            notifyItemRangeChanged(position, count, payload)
                })

                // The change is reported only while a recycler view is attached; submitDiff always
                // builds a DiffUtilCallback.
                recyclerView?.let {
                    if (callback is DiffUtilCallback) {
                        changeCallback?.onChanged(callback.changeId)
                    }
                }

                // Starts the next queued diff, whose old list is now the items just applied.
                // Example: lists A, B and C are submitted quickly, so A runs while B and C wait;
                // once A is applied the queue is [B, C], and B is diffed against A's items.
                pendingDiffs.peek()?.let { (newItems, changeId) ->
                    submitDiff(newItems, changeId)
                }
            }
        }
    }

    /**
     * Diffs a snapshot copy of the current items against newItems, so the old list stays fixed
     * while the pool thread runs. Storing the callback in runningDiff makes it the only result
     * dispatchDiff will apply.
     */
    private fun submitDiff(newItems: List<OsnovaListItem>, changeId: Int) {
        val callback = DiffUtilCallback(
                null,
                changeId,
                CopyOnWriteArrayList(items),
                newItems
        )
        runningDiff = callback

        // release() shuts the pool down; a screen that shows this adapter again gets a new one
        if (executor.isShutdown) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
        }
        // Runs off the main thread; the result comes back through dispatchDiff.
        executor.execute {
            val result = DiffUtil.calculateDiff(callback, false)
            dispatchDiff(newItems, result, callback)
        }
    }

    /**
     * Replaces the items at once, without calculating a diff.
     */
    open fun setItems(newItems: List<OsnovaListItem>) = submitItems(newItems, false)

    override val currentItems: List<OsnovaListItem> get() = items

    /**
     * With useDiff, the list joins the queue and is diffed at once only when nothing else is
     * waiting; otherwise it waits its turn. Without useDiff, runningDiff is cleared and the queue
     * emptied, so no running or queued diff can overwrite this list.
     */
    override fun submitItems(newItems: List<OsnovaListItem>, useDiff: Boolean, changeId: Int) {
        if (useDiff) {
            pendingDiffs.add(newItems to changeId)
            if (pendingDiffs.size == 1) {
                submitDiff(newItems, changeId)
            }
        } else {
            runningDiff = null
            pendingDiffs.clear()
            items.replaceListContent(newItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].getItemId()

    /**
     * Items with the same type and key share a view type. The position is recorded so
     * onCreateViewHolder can ask an item of that type to build the holder. Example: if position 4
     * gives hash H, hashPositions maps H to 4, and onCreateViewHolder(parent, H) uses items[4].
     * When positions share a hash the latest call wins, and an out-of-range position gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = (if (position < itemCount) items[position] else null)?.let { item ->
            Objects.hash(item.getItemType(), item.getItemKey())
        } ?: 0

        hashPositions.put(viewType, position)
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // SparseIntArray returns 0 for an unknown key, so an unrecorded view type falls back to
        // the first item.
        return items[toItemPosition(hashPositions[viewType])].createViewHolder(parent, viewType)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        // The voting swipe is attached only when the stored preference enables it; the reply swipe
        // below is always attached.
        if (SharedPreferenceStorage(recyclerView.context.applicationContext).rateSwipeGestures2) {
            val likeListener = object : LikeItemTouchCallback.LikeListener {
                override fun onLike(position: Int) {
                    val item = toItemPosition(position).let { pos -> if (pos < itemCount) items[pos] else null }

                    // Pinned comments and other kinds of item ignore the gesture. A like sends +1
                    // with the swiped view's window position; a dislike sends -1 with 0,0.
                    if (item is CommentListItem && !item.isPinned) {
                        getItemLocation(recyclerView, position).let { (x, y) ->
                            this@OsnovaListAdapter.recyclerView?.let {
                                listCallback?.onCommentSwipe(item.data.comment.id, +1, x to y)
                            }
                        }
                    }
                }

                override fun onDislike(position: Int) {
                    val item = toItemPosition(position).let { if (it < itemCount) items[it] else null }

                    this@OsnovaListAdapter.recyclerView?.let {
                        if (item is CommentListItem && !item.isPinned) {
                            listCallback?.onCommentSwipe(item.data.comment.id, -1, 0 to 0)
                        }
                    }
                }
            }

            val likeCallback = LikeItemTouchCallback(likeListener)

            likeTouchHelper = BounceBackItemTouchHelper(likeCallback)
                    .also { it.attachToRecyclerView(this.recyclerView) }
        }

        val replyListener = object : ReplyItemTouchCallback.ReplyListener {
            override fun onSwipe(position: Int) {
                val item = toItemPosition(position).let { if (it < items.size) items[it] else null }

                if (item is ChatMessageListItem) {
                    val message = item.data.message?.messageId
                    val isReplyable = item.data.message?.isSent() ?: false

                    this@OsnovaListAdapter.recyclerView?.let {
                        // A message not yet sent (or none at all) is not replyable, and an empty id
                        // is never passed on.
                        if (isReplyable && !message.isNullOrEmpty()) {
                            listCallback?.onMessage(message)
                        }
                    }
                }
            }
        }

        val replyCallback = ReplyItemTouchCallback(replyListener)

        replyTouchHelper = BounceBackItemTouchHelper(replyCallback)
                .also { it.attachToRecyclerView(this.recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Attaching to null removes the helpers from the old recycler view so their gestures stop.
        likeTouchHelper?.attachToRecyclerView(null)
        replyTouchHelper?.attachToRecyclerView(null)
        likeTouchHelper = null
        replyTouchHelper = null
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // After attachVisibleHolders has attached the visible holders in bulk, each view entering
        // or leaving the window is forwarded one at a time.
        if (attached) {
            attachHolder(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (attached) {
            detachHolder(holder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (position < itemCount) items[position] else null
        item?.bindViewHolder(holder, position)

        // Saved states are keyed by the item's hashCode, and -1 means none was saved; only
        // horizontal scroll items restore one.
        val state = scrollStates[item?.hashCode() ?: 0, -1]
        if (state >= 0 && item is OsnovaHorizontalScrollListItem) {
            item.restoreScrollState(holder, state)
        }
    }

    /**
     * An item that handles the payloads skips the full bind. An empty payload list, or one the
     * item did not handle, falls back to super, which calls the full bind above.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        var processed = false
        if (position < itemCount) processed = items[position].bindPayloads(holder, position, payloads)

        if (payloads.isEmpty() || !processed) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Saves the scroll offset before the holder is reused, keyed by the item's hashCode so it is
     * restored when that item binds again; other kinds of item store 0. A holder without a valid
     * position, such as -1, saves nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        toItemPosition(holder.bindingAdapterPosition)
                .takeIf { it >= 0 && it < itemCount }
                ?.let { items[it] }
                ?.let {
                    val state = (it as? OsnovaHorizontalScrollListItem)
                            ?.getScrollState(holder) ?: 0

                    scrollStates.put(it.hashCode(), state)
                }
    }

    /**
     * Holders whose position is out of range, including -1 for no position, are skipped.
     */
    open fun attachHolder(holder: RecyclerView.ViewHolder?) {
        holder ?: return

        toItemPosition(holder.bindingAdapterPosition)
                .takeIf { it >= 0 && it < items.size }
                ?.let { items.getOrNull(it) }
                ?.onAttached(holder, toItemPosition(holder.bindingAdapterPosition))
    }

    /**
     * Only a LinearLayoutManager gives the visible range; with any other manager both ends default
     * to 0, so only position 0 is tried. Positions with no holder give null, which attachHolder
     * skips.
     */
    open fun attachVisibleHolders() {
        attached = true
        val run = recyclerView?.layoutManager as? LinearLayoutManager
        val first = run?.findFirstVisibleItemPosition() ?: 0
        val last = run?.findLastVisibleItemPosition() ?: 0
        if (first <= last) {
            for (i in first..last) {
                attachHolder(recyclerView?.findViewHolderForAdapterPosition(i))
            }
        }
    }

    open fun detachHolder(holder: RecyclerView.ViewHolder?) {
        holder ?: return

        (holder as? OsnovaViewHolder)?.detach()

        // The holder's own detach above runs in any case; the item is told only when the position
        // still maps into the list.
        toItemPosition(holder.bindingAdapterPosition)
                .takeIf { it >= 0 && it < items.size }
                ?.let { items.getOrNull(it) }
                ?.onDetached(holder, toItemPosition(holder.bindingAdapterPosition))
    }

    /**
     * Clears attached first, so views that leave the window afterwards are no longer forwarded.
     */
    open fun detachVisibleHolders() {
        attached = false

        val run = recyclerView?.layoutManager as? LinearLayoutManager
        val last = run?.findLastVisibleItemPosition() ?: 0
        val first = run?.findFirstVisibleItemPosition() ?: 0
        if (first <= last) {
            for (i in first..last) {
                detachHolder(recyclerView?.findViewHolderForAdapterPosition(i))
            }
        }
    }

    /**
     * Adapter positions and list indices are the same here, and every item lookup goes through
     * this mapping.
     */
    override fun toItemPosition(position: Int): Int = position

    /**
     * Returns the item view's window coordinates, or 0,0 when no holder is shown at that position.
     */
    fun getItemLocation(recyclerView: RecyclerView, position: Int): Pair<Int, Int> {
        val location = IntArray(2)
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.getLocationInWindow(location)

        return location[0] to location[1]
    }

    /**
     * Drops the callbacks and the listeners of the recycler view and forgets it.
     */
    open fun release() {
        listCallback = null
        changeCallback = null

        // Removes every scroll and child attach listener on the recycler view.
        recyclerView?.clearOnScrollListeners()
        recyclerView?.clearOnChildAttachStateChangeListeners()

        recyclerView = null

        // Queued diffs are dropped and the pool is shut down; a later submitDiff creates a new
        // pool.
        pendingDiffs.clear()
        executor.shutdown()
    }
}
