/*
 * Footer adapter that shows at most one row, chosen by an integer state: 1 error with retry, 2
 * loading, 3 end, 4 spacer, and -1 hides it. setState turns a state change into an insert, remove
 * or change notification at position 0. It is meant to follow the list adapter inside the
 * ConcatAdapter made by withFooter. The error item's retry is forwarded to onRetry.
 */
package ru.galnelio.osnova.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.view.listitem.EndListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.LoadingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

class OsnovaLoaderFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onRetry: (() -> Unit)? = null

    /**
     * -1 means hidden and no row.
     */
    private var state = -1
    private val endItem = EndListItem()
    private val loadingItem = LoadingListItem()
    private val spaceItem = SpaceListItem(SpaceListItem.Data(75, R.color.osnova_theme_skins_Background))
    private val errorItem = ErrorRetryListItem().apply {
        setListener(object : ErrorRetryListItem.Listener {
            override fun onRetry() {
                this@OsnovaLoaderFooterAdapter.onRetry?.invoke()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reached only while a row is shown, i.e. the state is not -1.
        val item = resolveItem()!!
        return item.createViewHolder(parent, viewType)
    }

    private fun resolveItem(): OsnovaListItem? {
        return when (state) {
            1 -> errorItem
            2 -> loadingItem
            3 -> endItem
            4 -> spaceItem
            else -> null
        }
    }

    private fun isActive(): Boolean {
        return state != -1
    }

    fun setState(state: Int) {
        val wasActive = isActive()
        // Setting the same state sends no notification.
        if (state == this.state) {
            return
        } else {
            this.state = state
        }

        // Examples: -1 → 2 inserts at 0. 2 → -1 removes at itemCount, which is already 0. 2 → 3
        // changes row 0, which rebinds with the end item.
        if (wasActive != isActive()) {
            when {
                wasActive -> notifyItemRemoved(itemCount)
                else -> notifyItemInserted(0)
            }
        } else if (isActive()) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        return if (isActive()) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // Id and type follow the current state's item, so they change with the state.
        return resolveItem()!!.itemId
    }

    override fun getItemViewType(position: Int): Int {
        return resolveItem()!!.itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = resolveItem()
        item?.bindViewHolder(holder, position)
    }
}
