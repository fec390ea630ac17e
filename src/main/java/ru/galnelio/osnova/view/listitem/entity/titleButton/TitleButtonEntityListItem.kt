/*
 * Turns a Data record into a RecyclerView row backed by TitleButtonView. The item creates the
 * holder, pushes its Data into the view on bind, and passes a view click on to its own listener as
 * the entityKey. Equality and hash come from Data alone, and the uid is built from the entityKey
 * hash. Any change in Data is reported as impossible to patch, so the differ rebinds the row in
 * full.
 */
package ru.galnelio.osnova.view.listitem.entity.titleButton

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R

class TitleButtonEntityListItem(
    val data: Data
) : ListItem {
    data class Data(
        val entityKey: String,
        val title: Text.Resource,
        @DrawableRes
        val buttonIconRes: Int?,
        @ColorRes
        val titleColor: Int = R.color.title_button_title,
        @ColorRes
        val buttonIconTint: Int = R.color.title_button_icon_tint,
        @Dimension(unit = Dimension.DP)
        val extraTopPaddingDp: Int = 0
    )

    /**
     * It is read when the click happens, not when the row is bound, so setting it after binding
     * still takes effect; it plays no part in equality.
     */
    var listener: Listener? = null

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(TitleButtonView(parent.context, null, 0))

    /**
     * The view's listener is replaced on every bind; a click reports this item's entityKey to the
     * item's own listener.
     */
    override fun onBind(holder: RecyclerView.ViewHolder) = (holder as ViewHolder).view.run {
        setListener(object : TitleButtonView.Listener {
            override fun onClick() {
                listener?.onEntityClick(data.entityKey)
            }
        })
        setContent(
            TitleButtonView.Data(
                titleText = data.title,
                buttonIconRes = data.buttonIconRes,
                titleColor = data.titleColor,
                buttonIconTint = data.buttonIconTint,
                extraTopPaddingDp = data.extraTopPaddingDp
            )
        )
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TitleButtonEntityListItem -> false
        data == other.data -> true
        else -> false
    }

    override fun hashCode() = data.hashCode()

    override fun toString(): String = "TitleButtonEntityListItem(data=$data)"

    /**
     * Rows with the same entityKey get the same uid, so the differ treats them as one row whose
     * content changed rather than as a removal plus an insert.
     */
    override val uid: AdapterUid get() = AdapterUid(-1145563661, 4, data.entityKey.hashCode().toLong(), 0L)

    override fun getChangePayloads(newItem: DifferListItem) = PayloadResultBuilder().run {
        // The code assumes the differ passes an item of this type; the cast throws otherwise.
        val newData = (newItem as TitleButtonEntityListItem).data
        // Any field that differs makes the differ skip payloads and fully rebind the row.
        if (data != newData)
            add(PayloadResult.CalculateImpossible) else add(PayloadResult.IsContentEquals)

        if (results.isEmpty()) add(PayloadResult.IsContentEquals)
        results
    }

    interface Listener {
        fun onEntityClick(key: String)
    }

    /**
     * The holder exposes the concrete view so onBind can call setContent and setListener without a
     * cast.
     */
    class ViewHolder(val view: TitleButtonView) : RecyclerView.ViewHolder(view)
}
