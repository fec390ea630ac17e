/*
 * Builds a settings-style list row with an optional icon and a title that comes either from a
 * string or from a string resource. The row also sets a text color, an ellipsize mode and click
 * handling. The item's identity, equality and diff payloads all derive from the Data instance
 * alone, and Data's equality leaves out the click callback. The uid picks one of two view types
 * depending on whether an icon resource is set, and onBind uses that same view type to decide
 * whether the title's padding must leave room for the icon.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class ActionTextListItem(
    val data: Data,
) : ListItem {
    // separate view types for items without and with an icon
    override val uid: AdapterUid
        get() = AdapterUid(
            if (data.iconRes == -1)
                1291561149
            else
                -1913769285,
            6,
            0L,
            0L,
        )
    override fun isEnabled(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTextListItem) return false

        // Data.equals ignores onClick, so two items that differ only in their callback count as
        // equal here.
        if (data != other.data) return false

        return true
    }

    /**
     * Equal items are reported as content-equal, and any difference is reported as impossible to
     * express as a partial payload, so the adapter rebinds the whole row.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> = newItem.createPayloadBuilder {
        when {
            this@ActionTextListItem == newItem -> PayloadResult.IsContentEquals add this
            else -> PayloadResult.CalculateImpossible add this
        }

        when {
            isEmpty() -> PayloadResult.IsContentEquals add this
        }
    }

    /**
     * Hashes only data, which keeps this method consistent with equals.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String = "ActionTextListItem(data=$data)"

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_action_text, parent, false)
        return ViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context

        val text = data.text
        val iconRes = data.iconRes
        // -1 is the default meaning no icon. For example, Data(textRes = R.string.x) leaves
        // iconRes at -1, and the icon view is hidden.
        if (iconRes != -1) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.icon).run {
                setImageResource(iconRes)
                visibility = View.VISIBLE
            }
        }
        else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
            holder.itemView.findViewById<AppCompatImageView>(R.id.icon)?.visibility = View.GONE
        }
        val title = holder.itemView.findViewById<MaterialTextView>(R.id.title)
        // A non-empty text wins over textRes. If text is null or empty and textRes is -1, the
        // title keeps whatever text the recycled view already had.
        if (!text.isNullOrEmpty()) {
            title.text = text
        } else {
            val textRes = data.textRes
            if (textRes != -1)
                title.setText(textRes)
        }
        // A null value turns off ellipsizing for the title.
        title.ellipsize = data.titleEllipsize
        title.setTextColor(context.getColor(data.textColorRes))

        // only the icon view type shifts the title by the icon's space
        if (uid.viewType == -1913769285) {
            // This branch runs only when iconRes is not -1, and the lines above have just made the
            // icon VISIBLE. The title therefore gets 34dp of start padding in practice, with 15dp
            // as the other case and 15dp at the end. The !! throws if the layout has no R.id.icon
            // view.
            val icon = holder.itemView.findViewById<AppCompatImageView>(R.id.icon)!!
            title.setPadding(
                if (icon.isVisible) 34.dpToPxInt(context) else 15.dpToPxInt(context),
                0,
                15.dpToPxInt(context),
                0,
            )
        }

        // The lambda reads data at click time, so each click calls the onClick of the item that
        // was last bound.
        holder.itemView.setOnClickListener { data.onClick() }
        // Setting a listener makes the view clickable, so the flag is applied after it.
        if (!data.clickable) holder.itemView.isClickable = false
    }

    /**
     * Holds the row's settings. -1 in iconRes and textRes means none, and both fields default to
     * it.
     */
    data class Data(
        val icon: Drawable? = null,
        @DrawableRes val iconRes: Int = -1,
        val iconLink: String? = null,
        val text: String? = null,
        @StringRes val textRes: Int = -1,
        val subtitle: String? = null,
        @ColorRes val textColorRes: Int = R.color.action_text,
        val titleEllipsize: TextUtils.TruncateAt? = null,
        val clickable: Boolean = true,
        val onClick: () -> Unit = {},
    ) {
        // onClick is left out of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares javaClass rather than using an is-check, so only exact Data instances can
            // be equal.
            if (javaClass != other?.javaClass) return false

            other as Data

            if (icon != other.icon) return false
            if (iconRes != other.iconRes) return false
            if (iconLink != other.iconLink) return false
            if (text != other.text) return false
            if (textRes != other.textRes) return false
            if (subtitle != other.subtitle) return false
            if (textColorRes != other.textColorRes) return false
            if (titleEllipsize != other.titleEllipsize) return false
            if (clickable != other.clickable) return false

            return true
        }

        // Folds fields with the usual 31 multiplier in the same order as equals and skips onClick,
        // so equal Data objects hash alike. Drawable does not override equals or hashCode, so icon
        // compares by identity.
        override fun hashCode(): Int {
            var result = icon?.hashCode() ?: 0
            result = 31 * result + iconRes
            result = 31 * result + (iconLink?.hashCode() ?: 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + textRes
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + textColorRes
            result = 31 * result + (titleEllipsize?.hashCode() ?: 0)
            result = 31 * result + clickable.hashCode()
            return result
        }
    }

    /**
     * Adds nothing to BaseViewHolder, and onBind looks its views up by id each time.
     */
    class ViewHolder(containerView: View) : BaseViewHolder(containerView)
}
