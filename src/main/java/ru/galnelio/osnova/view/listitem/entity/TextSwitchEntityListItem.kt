/*
 * Shows a row with an optional icon, a title, an optional subtitle and a switch, driven by Data
 * and a Listener that gets both row clicks and switch changes. onBind fills every view and calls
 * bindSwitch. When only isSwitched differs, getChangePayloads emits SwitchChanged, and
 * handlePayloads routes it to bindSwitch so only the switch is redrawn. Switch colours come from
 * dynamicColors through updateByDynamicResources.
 */
package ru.galnelio.osnova.view.listitem.entity

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.diff.AdapterUid
import ru.galnelio.core_recyclerview.adapter.diff.ChangedPayload
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_recyclerview.adapter.diff.handlePayloadResults
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.databinding.ListitemEntitySwitchTextBinding

data class TextSwitchEntityListItem(val data: Data) : ListItem {
    override val uid: AdapterUid
        get() = AdapterUid(-1368397170, 4, data.entityKey.hashCode().toLong(), 0L)

    override fun onBind(holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        val binding = vh.binding
        with(data) {
            // Either source shows the subtitle; when both are set, the resource wins below.
            val showSubTitle = subTitleRes != null || subTitleText != null
            with(binding) {
                val root = root

                // With no startIcon, the previous drawable stays on the view, but the line below
                // hides it.
                startIcon?.also { image.setImageDrawable(root.context.getDrawable(it)) }

                image.isVisible = startIcon != null

                // titleRes takes priority over titleText; when both are null the title is set to
                // null and shows empty.
                title.text = titleRes?.let { root.context.getString(it) } ?: titleText

                subtitle.isVisible = showSubTitle

                // also returns the non-null Int, so run executes only when subTitleRes is null.
                subTitleRes?.also {
                    subtitle.text = root.context.getString(it)
                } ?: run {
                    subtitle.text = subTitleText
                }

                bindSwitch(binding, isSwitched)

                root.setOnClickListener {
                    listener.onEntityClick(entityKey)
                }

                // For the track, the text colour is used when it differs from the UI colour.
                // Otherwise the track uses the UI colour with alpha 76 (255 * 0.3 = 76.5,
                // truncated), a translucent copy of the thumb colour.
                switchCompat.updateByDynamicResources(dynamicColors) {
                    it.thumbTintList = ColorStateList.valueOf(getUiActiveColor())
                    it.trackTintList = ColorStateList.valueOf(if (getUiActiveColor() != getTextActiveColor()) getTextActiveColor() else ColorUtils.setAlphaComponent(getUiActiveColor(), (255 * 0.3f).toInt()))
                }
            }
        }
    }

    /**
     * Only SwitchChanged has a handler registered here.
     */
    override fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean =
        handlePayloadResults(holder, payloads) {
            onChange<SwitchChanged>(::updateWithChangedIsMuteShown)
        }

    /**
     * The payload arrives routed by its type, so the cast matches; returning true reports it as
     * handled.
     */
    private fun updateWithChangedIsMuteShown(holder: ViewHolder, payload: ChangedPayload): Boolean {
        payload as SwitchChanged
        bindSwitch(holder.binding, payload.value)

        return true
    }

    /**
     * The listener is detached before isChecked is set, so the change made here, on bind or from a
     * payload, does not reach onSwitchChanged. It is attached again afterwards for user toggles.
     */
    private fun bindSwitch(binding: ListitemEntitySwitchTextBinding, checked: Boolean) {
        val switchCompat = binding.switchCompat
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = checked
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (data.isPreventUserToggle) {
                switchCompat.isChecked = this@TextSwitchEntityListItem.data.isSwitched
            }

            data.listener.onSwitchChanged(data.entityKey, isChecked)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ListitemEntitySwitchTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The switch-only payload needs isSwitched to differ while the listed fields match.
     * startIconTint, dynamicColors and listener are not compared there, so differences in them do
     * not block it.
     */
    override fun getChangePayloads(newItem: DifferListItem): List<PayloadResult> {
        val builder = PayloadResultBuilder()
        val results = builder.results
        newItem as TextSwitchEntityListItem

        // Only the switch state changed: update it in place
        if (data.isSwitched != newItem.data.isSwitched
            && data.entityKey == newItem.data.entityKey
            && data.startIcon == newItem.data.startIcon
            && data.titleRes == newItem.data.titleRes
            && data.titleText == newItem.data.titleText
            && data.isPreventUserToggle == newItem.data.isPreventUserToggle
            && data.subTitleRes == newItem.data.subTitleRes
            && data.subTitleText == newItem.data.subTitleText) {
                builder.add(PayloadResult.Change(SwitchChanged(newItem.data.isSwitched)))
        } else if (this == newItem) {
            builder.add(PayloadResult.IsContentEquals)
        } else {
            builder.add(PayloadResult.CalculateImpossible)
        }

        // Fall back to "content equals" when no payload was produced
        if (results.isEmpty()) {
            builder.add(PayloadResult.IsContentEquals)
        }
        return results
    }

    class ViewHolder(
        val binding: ListitemEntitySwitchTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * titleRes has no default, so callers must pass it, possibly null, even when using titleText.
     */
    data class Data(
        val entityKey: String,
        @DrawableRes val startIcon: Int? = null,
        val startIconTint: Int? = null,
        @StringRes val titleRes: Int?,
        val titleText: String? = null,
        @StringRes val subTitleRes: Int? = null,
        val subTitleText: String? = null,
        val isSwitched: Boolean,
        val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
        val isPreventUserToggle: Boolean = false,
        val listener: Listener
    )

    /**
     * Carries the new checked state from getChangePayloads to handlePayloads.
     */
    data class SwitchChanged(val value: Boolean) : ChangedPayload

    /**
     * One object receives both onEntityClick for row taps and onSwitchChanged for toggles.
     */
    interface Listener : EntityListener {
        fun onSwitchChanged(entityKey: String, isSwitched: Boolean)
    }
}
