/*
 * Drives the subsite screen's collapsing-toolbar effects from the app bar offset. Pull-to-refresh
 * is enabled only while the bar is fully expanded. Scrolling past half the toolbar height yields
 * an alpha from 0 to 1, measured against SubsiteFragment.avatarCoverHeight. That alpha fades in
 * the overlay, the background and the title, and in a dark theme it tints the side icons. The
 * navigation bar icon style follows the theme and whether the cover is still visible.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import ru.galnelio.core_common.databinding.WidgetToolbarIconBinding
import ru.galnelio.core_common.databinding.WidgetToolbarTextBinding
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_utils.window.ktx.setNavigationBarDarkIcons
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment

class SubsiteOffsetListener(val fragment: SubsiteFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val isExpanded = verticalOffset == 0
        // Writes only on a change, so repeated callbacks in the same state leave the swipe refresh
        // untouched.
        if (isExpanded != fragment.binding.swipeRefresh.isEnabled) {
            fragment.binding.swipeRefresh.isEnabled = isExpanded
        }

        // Offset counted from the point where half of the toolbar has been scrolled
        val offsetI = if (verticalOffset < -fragment.binding.toolbar.height / 2) verticalOffset + fragment.binding.toolbar.height / 2 else 0

        val showHardCover = offsetI > -SubsiteFragment.avatarCoverHeight
        // Example with toolbar height 100 and avatarCoverHeight 200: offset -150 gives offsetI
        // -100 and alpha 0.5, while offset -300 gives offsetI -250, which clamps alpha to 1 and
        // makes showHardCover false.
        val alpha = when {
            offsetI <= -SubsiteFragment.avatarCoverHeight -> 1f
            else -> offsetI.toFloat() / -SubsiteFragment.avatarCoverHeight
        }

        val isLightTheme = fragment.requireActivity().resources.getBoolean(R.bool.light_theme)
        fragment.activity?.window?.setNavigationBarDarkIcons(isLightTheme || showHardCover)

        fragment.binding.toolbarOverlay.alpha = alpha

        // An alpha of 0.5 becomes 127 in the background color's alpha channel.
        val toolbarColor = ColorUtils.setAlphaComponent(
            fragment.requireContext().getColor(R.color.color_background),
            (255 * alpha).toInt()
        )
        fragment.binding.toolbar.background = ColorDrawable(toolbarColor)

        (fragment.binding.toolbar.findItemById(fragment.titleTextData.id) as ToolbarAnyTextItem?)
            ?.let { it.binding as WidgetToolbarTextBinding? }
            ?.let { it.text.alpha = alpha }

        if (isLightTheme.not() && (100 * alpha).toInt() >= 0) {
            // Icons start white over the cover at alpha 0 and become black at alpha 1.
            val toolbarIconsColor = ColorUtils.blendARGB(
                fragment.requireContext().getColor(android.R.color.white),
                fragment.requireContext().getColor(android.R.color.black),
                alpha
            )
            (fragment.binding.toolbar.findItemById(fragment.leftIconData.id) as ToolbarIconItem?)
                ?.let { it.binding as WidgetToolbarIconBinding? }
                ?.let { it.icon.imageTintList = ColorStateList.valueOf(toolbarIconsColor) }
            (fragment.binding.toolbar.findItemById(fragment.rightIconData.id) as ToolbarIconItem?)
                ?.let { it.binding as WidgetToolbarIconBinding? }
                ?.let { it.icon.imageTintList = ColorStateList.valueOf(toolbarIconsColor) }
        }
    }
}
