/*
 * Shows a list of OsnovaListItem objects that AsyncListDiffer diffs off the main thread, and hands
 * holder creation, binding and attach/detach work to the items themselves. Lists come in two ways.
 * submitLoaderData keeps the loader's receiver and its load-more state, then reports to that
 * receiver once the diff is applied. submitItems drops the receiver and reports a focus position
 * through changeCallback. A scroll listener, added when the adapter is attached, calls onLoadMore
 * once near the end of the list. Item attach/detach callbacks only run between
 * attachVisibleHolders and detachVisibleHolders.
 */
package ru.galnelio.osnova.adapter

import android.annotation.SuppressLint
import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import kotlin.math.max
import ru.galnelio.osnova.loader.LoaderData
import ru.galnelio.osnova.loader.LoaderReceiver
import ru.galnelio.osnova.view.listitem.EntryListItem
import ru.galnelio.osnova.view.widget.SwipeRevealLayout
import timber.log.Timber

class OsnovaLoaderAdapter(
    val prefetchDistance: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OsnovaItemDecoration.DecorationListAdapter, ru.galnelio.osnova.adapter.Adapter {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OsnovaListItem>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: OsnovaListItem,
                newItem: OsnovaListItem
            ): Boolean {
                // Contents count as unchanged only if equals holds and the hash codes also agree.
                // A pair that is equal but hashes differently is treated as changed and rebound.
                return (oldItem == newItem) &&
                        oldItem.hashCode() == newItem.hashCode()
            }

            override fun areItemsTheSame(
                oldItem: OsnovaListItem,
                newItem: OsnovaListItem
            ): Boolean {
                // Identity needs both id and type to match, so equal ids of different types are
                // separate rows.
                return (oldItem.itemId == newItem.itemId) && (oldItem.itemType == newItem.itemType)
            }

            override fun getChangePayload(
                oldItem: OsnovaListItem,
                newItem: OsnovaListItem
            ): Any? {
                return oldItem.getChangePayload(newItem)
            }
        }
    }

    /**
     * Called with the requested focus position after submitItems, and with -1 after a loader
     * update. release only clears it.
     */
    var changeCallback: ChangeItemsCallback? = null
        private set
    var onLoadMore: (() -> Unit)? = null

    /**
     * Gates the scroll listener. It turns off when onLoadMore fires and comes back through
     * submitLoaderData (unfinished state) or setLoadMoreEnabled.
     */
    private var canLoadMore = true
    private var recyclerView: RecyclerView? = null
    /**
     * Starts false, so window attach/detach events reach items only after attachVisibleHolders.
     */
    private var bindingEnabled = false
    private var loaderReceiver: LoaderReceiver? = null
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    // Last position seen for each view type, used to find the item that creates the holder
    private val typeIndex = SparseIntArray()

    private val binderHelper = SwipeRevealLayout.ViewBinderHelper().apply { enableSingleOpen(true) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView asks getItemViewType for a position before creating its holder, so
        // typeIndex holds the position last reported for this type, and that item builds the
        // holder. An unseen type reads the default 0, which picks item 0.
        val position = mapPosition(typeIndex[viewType])
        val item = differ.currentList[position]
        return item.createViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (bindingEnabled) {
            onHolderAttached(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (bindingEnabled) {
            onHolderDetached(holder)
        }
    }

    override fun onHolderAttached(holder: RecyclerView.ViewHolder?) {
        holder ?: return
        val position = mapPosition(holder.bindingAdapterPosition)

        // Skips holders whose position is stale or NO_POSITION (-1), for example after removal.
        if (position < 0 || position >= itemCount) {
            return
        }

        differ.currentList[position].onAttached(holder, position)
    }

    override fun attachVisibleHolders() {
        bindingEnabled = true
        // Without a LinearLayoutManager both bounds fall back to 0, so only position 0 is tried.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisible = manager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = manager?.findLastVisibleItemPosition() ?: 0

        (firstVisible..lastVisible).forEach { position ->
            onHolderAttached(recyclerView?.findViewHolderForAdapterPosition(position))
        }
    }

    override fun onHolderDetached(holder: RecyclerView.ViewHolder?) {
        holder ?: return
        val position = mapPosition(holder.bindingAdapterPosition)

        if (position < 0 || position >= itemCount) {
            return
        }

        differ.currentList[position].onDetached(holder, position)
    }

    override fun detachVisibleHolders() {
        // The flag is cleared first, so later window detach events no longer reach items.
        bindingEnabled = false
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisible = manager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = manager?.findLastVisibleItemPosition() ?: 0

        (firstVisible..lastVisible).forEach { position ->
            onHolderDetached(recyclerView?.findViewHolderForAdapterPosition(position))
        }
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        canLoadMore = enabled
    }

    override fun release() {
        changeCallback = null
        // These clear every scroll and child-attach listener on the RecyclerView, including the
        // load-more listener added in onAttachedToRecyclerView.
        recyclerView?.clearOnScrollListeners()
        recyclerView?.clearOnChildAttachStateChangeListeners()
    }

    private fun dispatchChangeCallback(focusItem: Int) {
        recyclerView ?: return
        changeCallback?.invoke(focusItem)
    }

    fun submitLoaderData(loaderData: LoaderData<List<OsnovaListItem>>) {
        loaderReceiver = loaderData.receiver

        val loaderState = loaderData.state.value
        // Loading stays possible when the state is null. It stops only on a state that reports
        // finished.
        canLoadMore = !(loaderState != null && loaderState.isFinished())

        val list = loaderData.data
        val sticky1 = differ.currentList.firstOrNull { it.isStickyHeader }
        val sticky2 = list.firstOrNull { it.isStickyHeader }
        // True when the first sticky header changes: its type or id differs, or one appears or
        // vanishes. For example, no header before and one after gives null vs a type, so true. The
        // flag is passed on to the receiver.
        val update = sticky1?.itemType != sticky2?.itemType || sticky1?.itemId != sticky2?.itemId
        // The commit callback runs after currentList holds the new list, so the receiver sees the
        // applied data.
        differ.submitList(list) { notifyLoaderUpdate(list, update, loaderData) }
    }

    private fun notifyLoaderUpdate(
        newItems: List<OsnovaListItem>,
        update: Boolean,
        loaderData: LoaderData<List<OsnovaListItem>>
    ) {
        // Before attachment neither changeCallback nor the receiver is told.
        recyclerView ?: return

        changeCallback?.invoke(-1)
        // An empty list logs a null title.
        Timber.tag("OsnovaLoaderAdapter")
            .d("onAdapterUpdate call: " + (newItems.firstOrNull() as? EntryListItem)?.entry?.title)

        loaderReceiver?.onDataUpdated(update, loaderData.requestId)
    }

    override fun getItems() = differ.currentList

    fun withFooter(footer: OsnovaLoaderFooterAdapter): ConcatAdapter {
        return ConcatAdapter(this, footer)
    }

    override fun submitItems(newItems: List<OsnovaListItem>, refresh: Boolean, position: Int) {
        // With the receiver cleared, this list is reported only through changeCallback with the
        // given position.
        loaderReceiver = null
        differ.submitList(newItems) { dispatchChangeCallback(position) }
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemId(position: Int): Long {
        return differ.currentList[position].itemId
    }

    override fun getItemViewType(position: Int): Int {
        val item = if (position < itemCount) differ.currentList[position] else null
        // The view type hashes itemType with itemKey, so same-type items with different keys get
        // their own types. An out-of-range position gives 0. Each call records the position for
        // onCreateViewHolder.
        val result = item?.let { Objects.hash(it.itemType, it.itemKey) } ?: 0
        typeIndex.put(result, position)
        return result
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisiblePosition = 0
            private var visibleItemCount = 0
            private var totalItemCount = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    // Only downward scrolls are checked.
                    if (dy > 0) {
                        visibleItemCount = childCount
                        totalItemCount = itemCount
                        firstVisiblePosition = findFirstVisibleItemPosition()

                        // Example: first visible 40, 8 children, prefetchDistance 10, total 50: 40
                        // + max(8, 10) = 50 >= 50, so it fires. With first visible 39, 49 < 50 and
                        // it does not.
                        if (canLoadMore &&
                            firstVisiblePosition + max(visibleItemCount, prefetchDistance) >= totalItemCount
                        ) {
                            // Cleared before invoking, so further scroll events don't repeat the
                            // request.
                            canLoadMore = false
                            onLoadMore?.invoke()
                        }
                    }
                }
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (position < itemCount) differ.currentList[position] else null
        item?.bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as? SwipeRevealLayout.SwipeRevealLayoutViewHolder)?.apply {
            // The swipe state is keyed by view type followed by item id, and the helper keeps only
            // one row open.
            binderHelper.bind(swipeRevelLayout, "${getItemViewType(position)}${getItemId(position)}")
        }

        val item = if (position < itemCount) differ.currentList[position] else null
        // Payloads go to the item first. If there are none, or bindPayloads returns false, super
        // falls back to the full two-argument bind.
        if (item != null && (payloads.isEmpty() || !item.bindPayloads(holder, position, payloads))) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Positions are used as given.
     */
    override fun mapPosition(position: Int) = position
}
