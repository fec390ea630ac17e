/*
 * Shows at most one footer row below a list, chosen by an integer state: 1 error with retry, 2
 * loading, 3 end, 4 spacer, -1 hidden. setState sends the matching insert, remove or change
 * notification. The error item's retry action is forwarded to onRetry.
 */
package ru.galnelio.osnova.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.listitem.EndListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.LoadingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

class LoaderFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means hidden; isShown and getItemCount treat every other value as one row.
     */
    private var state = -1
    private val endItem = EndListItem()
    private val loadingItem = LoadingListItem()
    private val spaceItem = SpaceListItem(SpaceListItem.Data(75, R.color.footer_space_background))
    private val errorRetryItem = ErrorRetryListItem().apply {
        listener = object : ErrorRetryListItem.Listener {
            // onRetry is read at click time, so it can be assigned after construction.
            override fun onRetry() {
                this@LoaderFooterAdapter.onRetry?.invoke()
            }
        }
    }

    var onRetry: (() -> Unit)? = null

    private val currentItem: ListItem?
        get() = when (state) {
            1 -> errorRetryItem
            2 -> loadingItem
            3 -> endItem
            4 -> spaceItem
            else -> null
        }

    val isShown: Boolean
        get() = state != -1

    fun setState(newState: Int) {
        val wasVisible = isShown
        // For example, -1 to 2 inserts row 0; 2 to -1 removes row 0, since isShown is already
        // false; 2 to 3 changes row 1 - 1 = 0.
        if (newState != state) {
            state = newState
            if (wasVisible != isShown) {
                if (wasVisible) {
                    notifyItemRemoved(if (isShown) 1 else 0)
                } else {
                    notifyItemInserted(0)
                }
            } else if (isShown) {
                notifyItemChanged((if (isShown) 1 else 0) - 1)
            }
        }
    }

    override fun getItemCount() = if (isShown) 1 else 0

    override fun getItemId(position: Int) = currentItem!!.uid.contentId.toLong()

    override fun getItemViewType(position: Int) = currentItem!!.uid.viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        currentItem?.onBind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = currentItem!!.createViewHolder(parent)
}
