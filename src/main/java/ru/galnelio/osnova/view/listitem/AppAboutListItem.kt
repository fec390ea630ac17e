/*
 * Builds the about-app row, which shows a release date and a version line built from string
 * resources. A long press on the root and a tap on the card go to the supplied Listener. The title
 * color is set inside a dynamic-resource update block. Equality and hashCode use the color source
 * and the listener, while diff payloads are always reported as impossible to compute, so any
 * change leads to a full rebind.
 */
package ru.galnelio.osnova.view.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.ListitemAboutAppBinding

class AppAboutListItem(
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    internal val listener: Listener
) : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(1118836886, 6, 0L, 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppAboutListItem) return false

        if (dynamicColors != other.dynamicColors) return false
        if (listener != other.listener) return false

        return true
    }

    /**
     * Always adds CalculateImpossible, so the fallback below never finds an empty builder.
     */
    override fun getChangePayloads(newItem: DifferListItem) = newItem.createPayloadBuilder {
        PayloadResult.CalculateImpossible add this

        when {
            isEmpty() -> PayloadResult.IsContentEquals add this
        }
    }

    override fun hashCode(): Int {
        var result = dynamicColors.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String = "AppAboutListItem(dynamicColors=$dynamicColors, listener=$listener)"

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ListitemAboutAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).binding.apply {
            val appName = root.context.getString(R.string.about_app_name)
            // release date
            val release = DateHelper(root.context).formatDate(Date(1773093270598L).time, "dd.MM.yyyy")
            // app name, version name and version code
            val appVersionGrey = String.format(root.context.getString(R.string.about_app_version), appName, "8.26.2", 699)
            subtitle.text = appVersionGrey
            title.text = holder.itemView.context.getString(R.string.about_app_release, release)
            // The listener's Boolean return is the long-click consumed flag, and the default
            // implementation returns true.
            root.setOnLongClickListener { listener.onMainLayoutLongClicked(it) }
            card.setOnClickListener { listener.onChangelogClicked() }
            // The title color set in this block is a fixed color resource, not one taken from
            // dynamicColors.
            root.updateByDynamicResources(dynamicColors) {
                title.setTextColor(root.context.getColor(R.color.dark_modern_black))
            }
        }
    }

    /**
     * Both methods have default bodies, so an implementer overrides only the events it cares
     * about.
     */
    interface Listener {
        fun onMainLayoutLongClicked(view: View): Boolean { return true }
        fun onChangelogClicked() { }
    }

    class ViewHolder(
        val binding: ListitemAboutAppBinding
    ): RecyclerView.ViewHolder(binding.root)
}
