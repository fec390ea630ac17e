/*
 * Builds a fixed toolbar layout in code: four child views with generated ids are linked by
 * ConstraintLayout constraints in init, with the title stretched between the navigation button and
 * the menu container at the end. Callers then fill it through navigationIcon, the title setters
 * and addMenuItem. They can toggle the bottom divider directly or by attaching listener to a
 * scrolling list. Menu icons are found again by the integer tag set from their id.
 */
package ru.galnelio.osnova.view.widget.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dtf.R

/**
 * Screen toolbar: a navigation icon, a one-line title, menu icons at the end and a divider line
 * along the bottom that shows while the content under it is scrolled.
 */
@AndroidEntryPoint(ConstraintLayout::class)
class OsnovaToolbar(context: Context, attrs: AttributeSet?) : Hilt_OsnovaToolbar(context, attrs) {

    /**
     * Added to a list as its scroll listener, it shows the divider while the list can scroll up.
     */
    val listener: ToolbarScrollListener = object : ToolbarScrollListener() {
        override fun onCanScrollUpChanged(canScrollUp: Boolean) {
            setDivider(canScrollUp)
        }
    }

    private val navigationButton = ToolbarIcon(context).apply {
        // Generated ids are needed because the title's constraints refer to the button and the
        // menu container by id.
        id = generateViewId()
        // Hidden until navigationIcon is given a non-null drawable.
        isVisible = false
    }

    private val titleView = AppCompatTextView(context).apply {
        id = generateViewId()
        maxLines = 1
        // Kept to one line within the space left between the navigation icon and the menu.
        setSingleLine()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_TextPrimaryDefault))
    }

    private val menuContainer = LinearLayoutCompat(context).apply {
        id = generateViewId()
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val divider = View(context).apply {
        id = generateViewId()
        isVisible = false
        setBackgroundColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_Stroke))
    }

    /**
     * Runs after the property initializers above, so every child already exists and has its id
     * when the constraints are built.
     */
    init {
        minHeight = 56.dpToPxInt(context)
        setBackgroundColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_Background))
        val margin = 12.dpToPxInt(context)

        addView(navigationButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = margin
        })
        // A width of 0 makes the title fill the space between the navigation button and the menu
        // container. goneStartMargin gives it 16dp from the start while the button is gone.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            startToEnd = navigationButton.id
            endToStart = menuContainer.id
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = margin
            marginEnd = margin
            goneStartMargin = 16.dpToPxInt(context)
        })
        addView(menuContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginEnd = margin
        })
        // A 1dp line across the full width at the bottom edge.
        addView(divider, LayoutParams(0, 1.dpToPxInt(context)).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })
    }

    /**
     * A null icon hides the navigation button.
     */
    var navigationIcon: Drawable? = null
        set(icon) {
            field = icon
            navigationButton.setIconDrawable(icon)
            navigationButton.isVisible = icon != null
        }

    fun setNavigationIconClickListener(listener: OnClickListener) {
        navigationButton.setOnClickListener(listener)
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Adds an icon at the end of the toolbar; id finds it again through getMenuItem, and titleRes
     * is its content description.
     */
    fun addMenuItem(id: Int, icon: Drawable?, @StringRes titleRes: Int, onClick: () -> Unit) {
        // The Int id is stored as the tag, and findViewWithTag compares tags with equals, so
        // getMenuItem finds the icon with the same id.
        val item = ToolbarIcon(context).apply {
            tag = id
            contentDescription = context.getString(titleRes)
            setIconDrawable(icon)
            setOnClickListener { onClick() }
        }
        // Items are appended, so icons appear in the order they were added, each with an 8dp start
        // margin.
        menuContainer.addView(item, LinearLayoutCompat.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { marginStart = 8.dpToPxInt(context) })
    }

    /**
     * Returns null when no icon has that id, for example after clearMenu.
     */
    fun getMenuItem(id: Int): View? = menuContainer.findViewWithTag(id)

    fun clearMenu() {
        menuContainer.removeAllViews()
    }

    fun setDivider(visible: Boolean) {
        divider.isVisible = visible
    }
}
