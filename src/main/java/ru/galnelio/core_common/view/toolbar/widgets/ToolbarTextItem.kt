/*
 * Toolbar text item that takes a string resource id instead of a Text value. It builds the same
 * text layout as ToolbarAnyTextItem but converts its padding through the view's context.
 */
package ru.galnelio.core_common.view.toolbar.widgets

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import ru.galnelio.core_common.databinding.WidgetToolbarTextBinding
import ru.galnelio.core_utils.view.ktx.dpToPxInt

@Deprecated(message = "Provide support in SimpleToolbar for Text sealed interface")
class ToolbarTextItem(
    val data: Data
) : ToolbarItem<WidgetToolbarTextBinding>(data) {

    data class Data(
        @StringRes val textRes: Int,
        override val position: Position,
        val paddingHorizontalDp: Int = 4,
        val isEnabledDefault: Boolean = true
    ) : ToolbarData(position)

    override fun createView(inflater: LayoutInflater): View {
        val binding = WidgetToolbarTextBinding.inflate(inflater)
        binding.root.apply {
            id = data.id
            // getText returns a CharSequence, so any styling in the string resource is kept.
            text = context.getText(data.textRes)
            // Horizontal padding defaults to 4 dp; the bottom has a fixed 3 dp and the top none.
            val horizontalPadding = data.paddingHorizontalDp.dpToPxInt(context)
            setPadding(
                horizontalPadding,
                0.dpToPxInt(context),
                horizontalPadding,
                3.dpToPxInt(context)
            )
        }
        this.binding = binding
        return binding.root
    }

    companion object
}
