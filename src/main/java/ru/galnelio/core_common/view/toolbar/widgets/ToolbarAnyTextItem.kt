/*
 * Toolbar item that shows a Text-wrapped string in the shared toolbar text layout, taking its view
 * id from Data and storing the binding.
 */
package ru.galnelio.core_common.view.toolbar.widgets

import android.view.LayoutInflater
import android.view.View
import ru.galnelio.core_common.databinding.WidgetToolbarTextBinding
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt

class ToolbarAnyTextItem(
    val data: Data
) : ToolbarItem<WidgetToolbarTextBinding>(data) {

    /**
     * The id defaults to a newly generated view id, which SimpleToolbar uses as the constraint
     * target for this item.
     */
    data class Data(
        val text: Text,
        override val position: Position,
        val isEnabledDefault: Boolean = true,
        val paddingHorizontalDp: Int = 4,
        override val id: Int = View.generateViewId()
    ) : ToolbarData(position)

    override fun createView(inflater: LayoutInflater): View {
        val binding = WidgetToolbarTextBinding.inflate(inflater)
        binding.root.apply {
            id = data.id
            text = data.text.resolve(resources)
            // Horizontal padding comes from Data in dp; the bottom has a fixed 3 dp and the top
            // none.
            val paddingHorizontal = data.paddingHorizontalDp.dpToPxSystemInt()
            setPadding(
                paddingHorizontal,
                0.dpToPxSystemInt(),
                paddingHorizontal,
                3.dpToPxSystemInt()
            )
        }
        this.binding = binding
        return binding.root
    }

    companion object
}
