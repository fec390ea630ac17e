/*
 * Adapts a list of self-rendering ListItem objects to a RecyclerView. AsyncListDiffer holds the
 * current list, and each item creates, binds and updates its own view holder. submitLoaderData
 * passes a LoaderData snapshot to the differ and records its receiver. A scroll listener added on
 * attach calls loadMoreCallback near the end of the list. getItemViewType must run for a view type
 * before onCreateViewHolder, because it records the position used to find an item that can build
 * that holder.
 */
package ru.galnelio.osnova.adapter

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.MetaDataProvider
import ru.galnelio.core_recyclerview.adapter.diff.DiffUtilCalculator
import ru.galnelio.osnova.loader.LoaderData
import ru.galnelio.osnova.loader.LoaderReceiver
import ru.galnelio.osnova.view.widget.SwipeRevealLayout
import unnamed.LoaderRunnable

class LoaderAdapter(
    private val prefetchDistance: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemDecoration.DecorationListAdapter, MetaDataProvider {

    companion object {
        @JvmStatic
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            // Every diff decision goes to DiffUtilCalculator; the payloads it returns arrive in
            // the three-argument onBindViewHolder.
            private val calculator = DiffUtilCalculator

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = calculator.areContentsTheSame(oldItem, newItem)
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = calculator.areItemsTheSame(oldItem, newItem)
            override fun getChangePayload(oldItem: ListItem, newItem: ListItem) = calculator.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Computes diffs in the background and sends change notifications to this adapter; its
     * currentList is the list the other methods index into.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * Maps each view type to the last position queried for it in getItemViewType;
     * onCreateViewHolder reads it back to pick an item of that type.
     */
    private val viewTypePositions = SparseIntArray()

    var bindOnAttach: Boolean = false
    var canLoadMore: Boolean = true
    var loadMoreCallback: (() -> Unit)? = null
    var loaderReceiver: LoaderReceiver? = null
    var recyclerView: RecyclerView? = null

    private val viewBinderHelper = SwipeRevealLayout.ViewBinderHelper()

    override fun getItems(): List<ListItem> = differ.currentList

    override fun getListIndex(position: Int) = position

    override fun getItemMetaData(position: Int): ListItemMetaData {
        return differ.currentList[position].getDefaultMetaData()
    }

    fun notifyViewAttached(holder: RecyclerView.ViewHolder?) {
        if (holder == null) return
        // bindingAdapterPosition is NO_POSITION (-1) for a holder not bound here, and a stale
        // position can exceed the list, so the range check drops both.
        val pos = holder.bindingAdapterPosition
        if (pos in 0 until itemCount) {
            differ.currentList[pos].onViewAttached(holder)
        }
    }

    fun notifyViewDetached(holder: RecyclerView.ViewHolder?) {
        if (holder == null) return
        val pos = holder.bindingAdapterPosition
        if (pos in 0 until itemCount) {
            differ.currentList[pos].onViewDetached(holder)
        }
    }

    fun submitLoaderData(loaderData: LoaderData<ListItem>) {
        loaderReceiver = loaderData.receiver
        // Paging stays blocked while the states value reports loading; a null value counts as not
        // loading.
        canLoadMore = !(loaderData.states.value?.isLoading ?: false)
        val list = loaderData.items.orEmpty()
        val oldList = differ.currentList
        val firstTrackable = oldList.firstOrNull { it.shouldTrackVisibility() }
        val firstNewTrackable = list.firstOrNull { it.shouldTrackVisibility() }
        // True only if the old list had a trackable item and the new list's first trackable item
        // differs in viewType or contentId, or the new list has none.
        val canTrackList = if (firstTrackable != null) {
            val viewType = firstNewTrackable?.uid?.viewType
            val contentId = firstNewTrackable?.uid?.contentId
            firstTrackable.uid.viewType != viewType || firstTrackable.uid.contentId != contentId
        } else false
        // AsyncListDiffer runs this Runnable only after the new list is committed, so currentList
        // is already updated when it runs.
        differ.submitList(list, LoaderRunnable(this, canTrackList, loaderData))
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemId(position: Int): Long {
        return differ.currentList[position].uid.contentId.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end gives view type 0; either way the type is recorded with this
        // position.
        val item = if (position < itemCount) differ.currentList[position] else null
        val viewType = item?.uid?.viewType ?: 0
        viewTypePositions.put(viewType, position)
        return viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisiblePosition = 0
            private var lastVisiblePosition = 0
            private var totalItemCount = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    if (dy <= 0) return // Only for scroll down
                    firstVisiblePosition = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    lastVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    // countToLoad is the larger of the visible child count and prefetchDistance;
                    // with first visible 40, 8 children, prefetchDistance 5 and 48 items, 40 + 8
                    // >= 48 triggers one load, and canLoadMore stays false until submitLoaderData.
                    val countToLoad = max(firstVisiblePosition, prefetchDistance)
                    if (canLoadMore && lastVisiblePosition + countToLoad >= totalItemCount) {
                        canLoadMore = false
                        loadMoreCallback?.invoke()
                    }
                }
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (position < itemCount) differ.currentList[position] else null
        item?.onBind(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = if (position < itemCount) differ.currentList[position] else null
        item?.apply {
            val handled = if (position < itemCount) {
                // Only List<PayloadResult> payloads are kept, flattened into one list; other
                // payload objects are dropped here.
                handlePayloads(holder, payloads.filterIsInstance<List<PayloadResult>>().flatten())
            } else false
            // With no payloads or an unhandled one, the base implementation falls through to the
            // two-argument onBindViewHolder for a full rebind.
            if (payloads.isEmpty() || !handled) {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // SparseIntArray returns 0 for an unrecorded type, so this relies on getItemViewType
        // having stored a position for viewType.
        val position = viewTypePositions[viewType]
        val item = differ.currentList[position]
        return item.createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (bindOnAttach) notifyViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (bindOnAttach) notifyViewDetached(holder)
    }
}
