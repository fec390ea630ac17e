package ru.galnelio.core_recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult

/**
 * Универсальный адаптер для списков, который не требует от разработчика исключительно
 * сложной механики описания вью для его универсального списка. Позволяет оперировать
 * уже существующими ListItem'ами и ViewHolder'ами.
 */
class SimpleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MetaDataProvider {

    /**
     * Copy-on-write list: each write copies the backing array, and index reads work on a stable
     * snapshot.
     */
    val items: CopyOnWriteArrayList<ListItem> = CopyOnWriteArrayList()

    /**
     * Соответствие viewType позиции последнего элемента списка с этим типом
     * (позволяет в [onCreateViewHolder] понять, какой элемент списка создает ViewHolder).
     */
    val viewTypePositions: HashMap<Int, Int> = HashMap()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The position is recorded before the type is returned. onCreateViewHolder relies on
        // RecyclerView calling getItemViewType for a position before it creates a holder of that
        // type.
        viewTypePositions[item.uid.viewType] = position
        return item.uid.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Falls back to the first item when this viewType was never recorded.
        val itemPos = viewTypePositions[viewType] ?: 0
        return items[itemPos].createViewHolder(parent)
    }

    /**
     * Вызывается при необходимости сопоставления вью-элемента и данных для него.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].onBind(holder)
    }

    /**
     * Вызывается после появления вью-элемента на экране.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val pos = holder.absoluteAdapterPosition
        // absoluteAdapterPosition is negative (NO_POSITION) while the holder is not bound or is
        // being removed. Together with the size check, this skips callbacks for items no longer in
        // the list.
        if (pos < 0) return
        if (pos >= items.size) return
        items.getOrNull(pos)?.onViewAttached(holder)
    }

    /**
     * Вызывается в момент, когда вью-элемент фактически перестает отображаться на экране.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val pos = holder.absoluteAdapterPosition
        if (pos < 0) return
        if (pos >= items.size) return
        items.getOrNull(pos)?.onViewDetached(holder)
    }

    /**
     * Передает элементу список изменений; если элемент их не обработал,
     * выполняется полная привязка данных.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // A position past the end skips payload handling and goes straight to the full bind.
        val toPayload = if (position < items.size) {
            // Payload entries that are lists are merged into one flat list for the item.
            val changes = payloads.filterIsInstance<List<PayloadResult>>().flatten()
            items[position].handlePayloads(holder, changes)
        } else {
            false
        }
        if (!toPayload) {
            // The base implementation ignores payloads and calls the two-argument
            // onBindViewHolder, so this becomes a full ListItem.onBind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Расширение адаптера, которое позволяет выполнить
     * замену всех элементов списка.
     */
    companion object {
        fun SimpleListAdapter.submitList(list: List<ListItem>) {
            items.run {
                clear()
                addAll(list)
            }
            // Every replacement redraws the whole list; no DiffUtil comparison happens here.
            notifyDataSetChanged()
        }
    }

    override fun getItemMetaData(position: Int): ListItemMetaData {
        return items[position].getDefaultMetaData()
    }
}
