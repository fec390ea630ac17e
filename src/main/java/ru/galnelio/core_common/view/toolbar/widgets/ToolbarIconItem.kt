/*
 * Toolbar item showing a drawable button that can be disabled, hidden, or swapped for a progress
 * indicator. Colours in Data are resolved against the view's context when the view is created. The
 * loading flag is kept in a field, so a state set before the view exists is applied when
 * createView runs.
 */
package ru.galnelio.core_common.view.toolbar.widgets

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import ru.galnelio.core_common.R
import ru.galnelio.core_common.databinding.WidgetToolbarIconBinding
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener

class ToolbarIconItem(val data: Data) : ToolbarItem<WidgetToolbarIconBinding>(data) {

    data class Data(
        @DrawableRes val res: Int,
        var buttonIconColor: Color?,
        var loadingIndeterminatorColor: Color? = null,
        override val position: Position,
        val isEnabledDefault: Boolean = true,
        val listener: ((View) -> Unit)?
    ) : ToolbarData(position)

    private var loading: Boolean = false

    override fun createView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.widget_toolbar_icon, null, false)
        val binding = WidgetToolbarIconBinding.bind(view)

        binding.root.apply {
            id = data.id
            binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, data.res))
            // Clicks go through a debounced listener; a null listener makes the click do nothing.
            setDebounceOnClickListener { view -> data.listener?.invoke(view) }
            data.buttonIconColor?.getColor(context)?.let { resolved ->
                binding.icon.imageTintList = ColorStateList.valueOf(resolved)
            }
            data.loadingIndeterminatorColor?.getColor(context)?.let { resolved ->
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(resolved)
            }
        }
        this.binding = binding
        // Enabled state and loading are applied only after the binding is stored, because both
        // setters return early without one.
        setActionEnabled(data.isEnabledDefault)
        setLoading(loading)
        return binding.root
    }

    fun setActionEnabled(isEnabled: Boolean) {
        val binding = binding ?: return
        binding.root.apply {
            this.isEnabled = isEnabled
            // A disabled item stays visible but is dimmed to 20% opacity.
            alpha = if (isEnabled) 1f else 0.2f
        }
    }

    fun setLoading(isLoading: Boolean) {
        // The flag is stored before the null check so a call made before createView is not lost.
        loading = isLoading
        val binding = binding ?: return
        binding.apply {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Only one of the progress bar and the icon is visible at a time.
            icon.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    fun setVisible(isVisible: Boolean) {
        binding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
