/*
 * Draws one navigation drawer row: an icon, then a title followed by a count. The count is grouped
 * in Russian number format and given its own typeface, size and secondary color through spans that
 * cover only the count. Taps are passed to clickListener, which is kept outside the data-class
 * properties.
 */
package ru.galnelio.osnova.view.listitem

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.databinding.ListitemDrawerCellBinding
import ru.galnelio.osnova.ktx.plusString
import ru.galnelio.osnova.ktx.setColorSpan
import ru.galnelio.osnova.ktx.setTextSizeSpan
import ru.galnelio.osnova.ktx.setTypefaceSpan
import ru.galnelio.osnova.ktx.spToPx
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

data class DrawerCellListItem(val data: Data) : OsnovaListItem {
    /**
     * icon and title are resource ids; count is the number shown after the title.
     */
    data class Data(@DrawableRes val icon: Int, @StringRes val title: Int, val count: Int)

    /**
     * Because it is declared outside the constructor, equals, hashCode and copy ignore it.
     */
    var clickListener: View.OnClickListener? = null

    private class ViewHolder(
        val binding: ListitemDrawerCellBinding
    ) : BaseViewHolder(binding.root)

    override fun getItemType(): Int {
        return 31
    }

    override val isSelectable: Boolean get() {
        return false
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListitemDrawerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val holder = holder as ViewHolder
        // Russian grouping puts a space-style separator between thousands, so 12345 is shown as 12
        // 345 rather than 12,345.
        val count = String.format(Locale("ru", "RU"), "%,d", data.count)

        // The text is built as the title, two spaces, then the count; for example, a 5-char title
        // with the count 12 345 places the count at indices 7 to 13.
        var textSpannableString = context.getString(data.title)
        textSpannableString = textSpannableString.plusString("  ")
        textSpannableString = textSpannableString.plusString(count)
        holder.binding.textView.text = textSpannableString

        // Each span runs from the count's start index to its start plus its length, so the title
        // keeps the view's own style.
        holder.binding.textView.apply {
            setTypefaceSpan(
                textSpannableString.indexOf(count),
                textSpannableString.indexOf(count) + count.length,
                Typeface.DEFAULT
            )
            setTextSizeSpan(
                textSpannableString.indexOf(count),
                textSpannableString.indexOf(count) + count.length,
                15.spToPx(context)
            )
            setColorSpan(
                textSpannableString.indexOf(count),
                textSpannableString.indexOf(count) + count.length,
                R.color.osnova_theme_skins_TextSecondaryDefault
            )
        }
        holder.binding.icon.setImageResource(data.icon)

        // Each row forwards the tapped view; with no listener set, the tap is ignored.
        holder.itemView.setOnClickListener {
            clickListener?.onClick(it)
        }
    }
}
