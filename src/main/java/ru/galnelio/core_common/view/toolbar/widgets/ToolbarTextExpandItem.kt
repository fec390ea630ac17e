/*
 * Builds a toolbar item view that shows a string-resource title and forwards taps on the root,
 * with the tap point, to the listener in Data. createView inflates the binding and stores it.
 * setExpandable and setTextRes work through that stored binding, so before createView runs they do
 * nothing.
 */
package ru.galnelio.core_common.view.toolbar.widgets

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes

import ru.galnelio.core_common.databinding.WidgetToolbarTextExpandBinding
import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint

class ToolbarTextExpandItem(
    val data: Data
) : ToolbarItem<WidgetToolbarTextExpandBinding>(data) {

    /**
     * Position and isEnabledDefault are passed up to ToolbarData.
     */
    data class Data(
        @StringRes val textRes: Int,
        val isExpandEnabledDefault: Boolean = false,
        override val position: Position,
        val isEnabledDefault: Boolean = true,
        val listener: Listener
    ) : ToolbarData(position, isEnabledDefault)

    override fun createView(layoutInflater: LayoutInflater): View {
        val binding = WidgetToolbarTextExpandBinding.inflate(layoutInflater)
        binding.root.id = data.id

        with(data) {
            binding.titleText.text = binding.root.context.getText(textRes)

            // The tap point is passed on so the listener can place its expanded content relative
            // to where the user tapped.
            binding.root.setOnClickListenerWithPoint { point: Point ->
                listener.onClick(point)
            }
        }

        /**
         * Stored so that setExpandable and setTextRes can reach the views after creation.
         */
        this.binding = binding
        return this.binding?.root ?: throw Exception("View in ToolbarSubsiteInfoItem must be not null!")
    }

    /**
     * Toggles the root's clickability and the expand icon's visibility together, so the icon is
     * shown only while the root is clickable.
     */
    fun setExpandable(expandable: Boolean) {
        binding?.apply {
            root.isClickable = expandable
            expandIcon.visibility = if (expandable) View.VISIBLE else View.GONE
        }
    }

    fun setTextRes(@StringRes textRes: Int) {
        binding?.apply {
            titleText.text = root.context.getText(textRes)
        }
    }

    interface Listener {
        fun onClick(point: Point)
    }

}
