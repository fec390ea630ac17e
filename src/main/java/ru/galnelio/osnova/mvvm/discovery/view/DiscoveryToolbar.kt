/*
 * Builds a search bar from two layers stacked in one FrameLayout: a rounded placeholder showing a
 * search icon and hint, and a SimpleToolbar holding back, text-field and clear items. updateState
 * moves between DISABLED, ENABLED and ACTIVE. setState compares the old and new states to animate
 * the placeholder away or back, shows the toolbar for ENABLED and ACTIVE, and focuses the field
 * only for ACTIVE. Toolbar items are installed in onAttachedToWindow, and setText and the clear
 * button find them by id. Clicks, edits and submits are forwarded to the one Listener set through
 * setListener.
 */
package ru.galnelio.osnova.mvvm.discovery.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.content.res.AppCompatResources

import ru.galnelio.core_common.view.toolbar.SimpleToolbar
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarEditTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.core_utils.view.ktx.setVisibleAnimated
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.discovery.animation.SlideLeftAnimation
import ru.galnelio.osnova.view.animation.SimpleAlphaAnimation

class DiscoveryToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Generated per instance so setState can look the icon up inside contentLayout without keeping
     * a field for it.
     */
    private val imageViewId = View.generateViewId()
    private var listener: Listener? = null

    private val contentLayout = LinearLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        ImageView(context).apply {
            id = imageViewId
            layoutParams = FrameLayout.LayoutParams(24.dp, 24.dp)

            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 12.dp
            setImageDrawable(AppCompatResources.getDrawable(context, ru.galnelio.libs_cloudtips.R.drawable.ic_search))
            imageTintList = ColorStateList.valueOf(context.getColor(ru.galnelio.osnova.theme.R.color.discovery_search_icon))
        }.also {
            addView(it)
        }
        TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setTextAppearance(ru.galnelio.osnova.theme.R.style.TextAppearance_DiscoverySearch)
            setTextColor(context.getColor(ru.galnelio.osnova.theme.R.color.discovery_search_text))
            text = context.getString(R.string.discovery_search_hint)

            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 8.dp
        }.also {
            addView(it)
        }
    }

    /**
     * Rounded wrapper around the placeholder row; it is faded out when search opens and is
     * clickable only while DISABLED.
     */
    private val containerLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).also { params ->
            params.leftMargin = 16.dp
            params.rightMargin = 16.dp
            params.topMargin = 4.dp
            params.bottomMargin = 4.dp
        }
        background = AppCompatResources.getDrawable(context, R.drawable.bg_search_field)
    }.apply {
        addView(contentLayout)
    }

    /**
     * Starts gone and, through init, fully transparent; setState reveals it for ENABLED and
     * ACTIVE.
     */
    private val toolbar = SimpleToolbar(context, attrs, defStyle).apply {
        visibility = GONE
    }

    private val leftItem = ToolbarIconItem.Data(
        res = ru.galnelio.osnova.theme.R.drawable.ic_back,
        buttonIconColor = Color.Resource(ru.galnelio.osnova.theme.R.color.toolbar_icon),
        position = ToolbarItem.Position.LEFT
    ) {
        listener?.onLeftClick()
    }

    /**
     * The text field sits in the middle slot; a submit goes to onSearchClick and each edit goes to
     * onTextChanged.
     */
    private val searchItem = ToolbarEditTextItem.Data(hintText = Text.Resource(R.string.discovery_search_hint), position = ToolbarItem.Position.MIDDLE, onActionSubmitted = ::onSearchClick, onTextChanged = ::onTextChanged)

    /**
     * Clear button: the listener is notified first, then the field is emptied through setText.
     */
    private val rightItem = ToolbarIconItem.Data(
        position = ToolbarItem.Position.RIGHT,
        res = ru.galnelio.feature_auth_impl.R.drawable.ic_clear,
        buttonIconColor = Color.Resource(ru.galnelio.osnova.theme.R.color.toolbar_icon)
    ) {
        listener?.onRightClick()
        setText("")
    }

    private fun onTextChanged(text: String) {
        listener?.onTextChanged(text)
        // The clear button shows only while there is text, e.g. "a" shows it and "" hides it.
        setClearButtonVisible(text.isNotEmpty())
    }

    private fun onSearchClick() {
        listener?.onSearchClick()
    }

    /**
     * The nullable casts let each caller below use ?. and skip its call when no item with that id
     * is found.
     */
    private fun getClearTextButtonItem() = toolbar.findItemById(rightItem.id) as ToolbarIconItem?

    private fun getEditTextItem() = toolbar.findItemById(searchItem.id) as ToolbarEditTextItem?

    init {
        toolbar.setAlpha(0f)
        addView(containerLayout)
        addView(toolbar)
        // This block touches only properties declared above it; state is declared later but is
        // read only when a click arrives after construction. Only a DISABLED bar reports the tap,
        // which matches isClickable being true only in that state.
        containerLayout.setDebounceOnClickListener {
            if (state == State.DISABLED) {
                listener?.onDisabledClick()
            }
        }
    }

    private val slideAnimation = SlideLeftAnimation()
    private val fadeAnimation = SimpleAlphaAnimation(0f, 1f)
    private var state = State.DISABLED

    /**
     * Runs on every attach, so the items are set again each time and the clear button starts
     * hidden.
     */
    private fun setupItems() {
        toolbar.setItems(
            ToolbarIconItem(leftItem),
            ToolbarEditTextItem(searchItem),
            ToolbarIconItem(rightItem)
        )
        getClearTextButtonItem()?.setVisible(false)
    }

    private fun setClearButtonVisible(visible: Boolean) {
        getClearTextButtonItem()?.setVisible(visible)
    }

    fun setText(text: String) {
        getEditTextItem()?.setText(text)
    }

    @UiThread
    fun updateState(state: State) {
        // Re-sending the current state returns early, so the animations are not replayed.
        if (state == this.state) return

        setState(state)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupItems()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun setState(state: State) {
        val toEnabled = state == State.ENABLED
        val toActive = state == State.ACTIVE
        val toDisabled = state == State.DISABLED

        val fromDisabled = this.state == State.DISABLED
        // ACTIVE counts as enabled here, so going from ENABLED to ACTIVE or back skips both
        // placeholder animations and changes only the toolbar visibility and focus.
        val fromEnabled = this.state == State.ENABLED || this.state == State.ACTIVE

        // The icon was added to contentLayout with imageViewId, so this lookup finds it.
        val imageView = contentLayout.findViewById<View>(imageViewId)!!

        // The placeholder animates away when search opens and comes back when it closes
        if (fromDisabled && (toEnabled || toActive)) {
            slideAnimation.hide(imageView)
            fadeAnimation.hide(containerLayout)
        }
        if (fromEnabled && toDisabled) {
            slideAnimation.show(imageView)
            fadeAnimation.show(containerLayout)
        }

        // Example: ACTIVE to DISABLED shows the placeholder, hides the toolbar and clears focus;
        // DISABLED to ACTIVE does the reverse and focuses the field.
        toolbar.setVisibleAnimated(toActive || toEnabled)
        getEditTextItem()?.setFocused(toActive)

        containerLayout.isClickable = toDisabled

        // Assigned last because the from-flags above must read the previous state.
        this.state = state
    }

    /**
     * Callbacks for the back and clear buttons, text edits, submits and taps on the disabled
     * placeholder.
     */
    interface Listener {
        fun onLeftClick()
        fun onRightClick()
        fun onDisabledClick()
        fun onTextChanged(text: String)
        fun onSearchClick()
    }

    enum class State {
        DISABLED,
        ENABLED,
        ACTIVE
    }

    companion object
}
