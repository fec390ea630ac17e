/*
 * Wraps a list of company categories as a RecyclerView row drawn by CategoryChipsView, and
 * forwards chip taps to an optional item listener. The adapter creates the holder and binds it
 * with onBind. On updates, getChangePayloads compares this item with the new one and turns a
 * changed list into a ChangedCategories payload. handlePayloads routes that payload to
 * updateWithChangedCategories, which refreshes the existing view without a full bind.
 */
package ru.galnelio.osnova.view.listitem

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel

data class CategoryChipsListItem(
    val data: Data
) : ListItem {

    /**
     * Kept out of the primary constructor, so the data-class equals and hashCode ignore it. The
     * view callbacks read it at tap time, so while it is null, taps are dropped.
     */
    var listener: Listener? = null

    interface Listener {
        fun onCategoryClick(category: CompanyCategoryUiModel)
    }

    class Data(
        val categories: ArrayList<CompanyCategoryUiModel>
    ) {
        /**
         * Equality rests only on the category list, which ArrayList.equals compares element by
         * element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (categories != other.categories) return false

            return true
        }

        override fun hashCode(): Int {
            // fixed offset for the constant key
            return categories.hashCode() - 29126918
        }

        override fun toString(): String {
            return "Data(key=category_chips_key, categories=$categories)"
        }
    }

    data class ChangedCategories(val value: Data) : ChangedPayload

    class ViewHolder(val view: CategoryChipsView) : RecyclerView.ViewHolder(view)

    /**
     * Built only from constants, so every instance reports the same uid.
     */
    override val uid: AdapterUid get() {
        return AdapterUid(204897919, 4, -939578L, 0L)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CategoryChipsView(parent.context)
        return ViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        // The view listener is set again on every bind because holders are reused across items.
        holder.view.setListener(object : CategoryChipsView.Listener {
            override fun onCategorySelected(category: CompanyCategoryUiModel) {
                listener?.onCategoryClick(category)
            }
        })
        holder.view.setCategories(data.categories)
    }

    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean {
        return handlePayloadResults(holder, payloads) {
            onChange<ChangedCategories>(::updateWithChangedCategories)
        }
    }

    /**
     * Repeats the two steps of onBind with the data from the payload. Returning true reports the
     * payload as handled.
     */
    private fun updateWithChangedCategories(holder: ViewHolder, payload: ChangedPayload): Boolean {
        val categories = (payload as ChangedCategories).value

        holder.view.setListener(object : CategoryChipsView.Listener {
            override fun onCategorySelected(category: CompanyCategoryUiModel) {
                listener?.onCategoryClick(category)
            }
        })
        holder.view.setCategories(categories.categories)

        return true
    }

    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val list = builder.results
        val newData = (newItem as CategoryChipsListItem).data

        // Example: old [A, B] against new [A, B] gives IsContentEquals; new [A] gives one Change
        // that carries the new Data.
        if (data != newData) {
            builder.add(PayloadResult.Change(ChangedCategories(newData)))
        }

        // list was read from the builder before any add, so this check relies on results
        // reflecting later adds.
        if (list.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }

        return list
    }
}
