/*
 * Applies a ColorResources accent color to a view chosen by kind: kind 8 tints a TabLayout's
 * selected-tab indicator, and any other kind sets a SimpleTextView's link color.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_text_parser_api.views.SimpleTextView

class AccentColorApplier(val kind: Int) : Function2<Any, Any, Unit> {
    /**
     * Both arguments are cast without checks, so a pair that does not match the kind throws
     * ClassCastException before any color is set.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            8 -> {
                val resources = p1 as ColorResources
                val view = p2 as TabLayout

                view.setSelectedTabIndicatorColor(resources.accent)
            }
            else -> {
                // Every other kind expects ColorResources and SimpleTextView.
                val resources = p1 as ColorResources
                val view = p2 as SimpleTextView

                view.setLinkColor(resources.accent)
            }
        }
    }
}
