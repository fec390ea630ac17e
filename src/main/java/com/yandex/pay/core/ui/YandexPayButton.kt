/*
 * Shows a payment button that styles itself from a colour scheme and corner radius read from XML
 * attributes, and personalises its content from the library's shared last-used-card, avatar and
 * cashback values. Attaching to a window subscribes to those values, applies the background and
 * text styles and reports the showing; detaching removes the observers. Each update goes through
 * the configurator, which is rebound with the current size range, colour scheme and language.
 * Width changes pick a new size range, and measuring never lets the button get narrower than a
 * minimum width. Clicks must go through the button's own listener interface.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.databinding.YandexpayPayButtonBinding
import com.yandex.pay.core.di.ComponentsHolder
import com.yandex.pay.core.extensions.formatDp
import com.yandex.pay.core.extensions.getDrawableRes
import com.yandex.pay.core.extensions.lazyNone
import com.yandex.pay.core.presentation.ypaybutton.YandexPayButtonFacade
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonState
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayViewConfigurator
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.toLanguageCode
import kotlin.math.roundToInt

class YandexPayButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated with this view as parent, so the child views exist before any initializer below
    // runs.
    private val binding = YandexpayPayButtonBinding.inflate(LayoutInflater.from(context), this)

    private val configurator = YandexPayViewConfigurator(binding)

    // Starts at LARGE and is replaced in onSizeChanged once the real width is known.
    private var sizeRange: YandexPayButtonSizeRange = YandexPayButtonSizeRange.LARGE

    // Observers are kept so that unsubscribe can remove these exact instances from the shared
    // values.
    private var lastUsedCardObserver: Observer<LastUsedCard?>? = null
    // Cached so that the avatar observer can combine a new avatar with the latest card.
    private var lastUsedCard: LastUsedCard? = null

    private var avatarObserver: Observer<Drawable?>? = null
    private var cashbackObserver: Observer<Int>? = null

    // Converted from a dimension to whole pixels, so onMeasure can compare it directly with a
    // MeasureSpec size.
    private val minWidthPx: Int = resources.getDimension(R.dimen.yandexpay_button_min_width)
        .roundToInt()

    // Resolved on first access, which happens on the first click or attach.
    private val facade: YandexPayButtonFacade by lazyNone { componentsHolder.ypayButtonFacade }

    // Becomes true after the first subscribe and stays true, so the one-time loads run only once
    // for this view.
    private var subscribed = false

    /**
     * Colour scheme to be used by the button.
     *
     *  Default value is [ColorScheme.BY_THEME]
     */
    var colorScheme: ColorScheme = readColorScheme(attrs)
        /**
         * See [ColorScheme].
         */
        set(value) {
            // Assigning the same scheme again does nothing. Assigning a new one restyles the view
            // at once, even while it is detached.
            if (field != value) {
                field = value

                configurator.bind(sizeRange, value, languageCode)

                applyTextStyles()
                applyBackground()
            }
        }

    /**
     * Set the corner radius of the button’s background. Use this method or `app:cornerRadius` attribute only when you
     * need to override the default value.
     */
    fun setCornerRadiusAttr(radius: Float) {
        // Floats are compared exactly, so only a different value rebuilds the background.
        if (cornerRadius != radius) {
            cornerRadius = radius
            applyBackground()
        }
    }

    /**
     * The corner radius of the button’s background.
     */
    fun getCornerRadiusAttr(): Float = cornerRadius

    // Declared after colorScheme, so the attribute reads run in declaration order during
    // construction, before the init block.
    private var cornerRadius = readCornerRadius(attrs)

    init {
        binding.logoImage.clipToOutline = true

        // Clicking the button before a listener has been set is an error.
        super.setOnClickListener {
            // Until the overload below replaces this listener, any click throws.
            throw IllegalStateException(ERROR_USE_OVERLOAD_METHOD)
        }
    }

    /**
     * Set the provided listener to be called when a view is clicked. It applied internally and overrides standard click
     * behaviour of the view. You shouldn't use the ordinary [setOnClickListener] in this widget.
     *
     * @param listener Listener that will be called when the button is clicked.
     */
    fun setOnClickListener(listener: OnClickListener?) {
        // Calls the superclass directly, because this class's own View.OnClickListener override
        // always throws. Passing null still installs this wrapper, so the tap is reported and
        // nothing else runs.
        super.setOnClickListener {
            facade.reportClassicButtonTapped()
            listener?.onClick()
        }
    }

    /**
     * Listener for clicks on [YandexPayButton].
     */
    interface OnClickListener {

        /**
         * Called when user clicks the button.
         */
        fun onClick()
    }

    /**
     * The type of [YandexPayButton] colour scheme.
     *
     * Light theme: Button is light by default. This theme is preferable for design systems with light interfaces.<br/>
     * Dark theme: Button is dark by default. This theme is preferable for design systems with dark interfaces.<br/>
     * By theme: Button is either dark or light theme depending on the application theme. There are two versions of
     * buttons: for light and dark themes. You will adapt your interface to the selected one. This colour scheme is
     * preset by default.<br/>
     */

    enum class ColorScheme {
        /** By theme */
        BY_THEME,

        /** Light theme */
        LIGHT,

        /** Dark theme */
        DARK
    }

    private fun applyBackground() {
        val backgroundDrawable = context.getDrawableRes(backgroundRes)
        // The corner radius can only be applied to a GradientDrawable, so a background resource
        // that is not a shape is rejected.
        if (backgroundDrawable !is GradientDrawable) {
            throw IllegalStateException(ERROR_WRONG_BG_DRAWABLE)
        }

        // Mutating first means the radius change stays on this drawable and does not reach other
        // users of the same resource.
        backgroundDrawable.mutate()
        backgroundDrawable.cornerRadius = cornerRadius

        val rippleColor = ColorStateList.valueOf(resources.getColor(R.color.yandexpay_ripple, context.theme))
        // A null mask makes the ripple take its bounds from the shaped content, so it follows the
        // rounded corners.
        background = RippleDrawable(rippleColor, backgroundDrawable, null)
    }

    private fun applyTextStyles() {
        with(binding) {
            // Applying the text appearance resets the colour, so the scheme colour is set after
            // it.
            titleText.setTextAppearance(R.style.YandexPayTextAppearance_Title)
            titleText.setTextColor(resources.getColor(textColorRes, context.theme))
            // The title gets the background of the subTitleBackgroundRes scheme resource.
            titleText.background = context.getDrawableRes(subTitleBackgroundRes)
            subtitleText.setTextAppearance(R.style.YandexPayTextAppearance_Subtitle)
            subtitleText.setTextColor(resources.getColor(textColorRes, context.theme))
        }
    }

    private fun readColorScheme(attrs: AttributeSet?): ColorScheme {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.YandexPayButton, 0, 0
        )
        // The typed array is recycled in finally, so it is released even if reading fails.
        val id = try {
            typedArray.getInt(R.styleable.YandexPayButton_colorScheme, 0)
        } finally {
            typedArray.recycle()
        }
        // The attribute value is used as an enum ordinal: 0 is BY_THEME (also the default), 1 is
        // LIGHT and 2 is DARK. Any other value throws.
        return ColorScheme.values().getOrNull(id) ?: throw IllegalStateException(
            ERROR_UNSUPPORTED_COLOR_SCHEME + id
        )
    }

    private fun readCornerRadius(attrs: AttributeSet?): Float {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.YandexPayButton, 0, 0
        )
        // Used when the attribute is absent from XML.
        val defaultValue = resources.getDimension(R.dimen.yandexpay_button_corner_radius)
        return try {
            typedArray.getDimension(
                R.styleable.YandexPayButton_cornerRadius,
                defaultValue,
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun subscribe() {
        // Clears earlier observers first, so a second attach never leaves two copies of the same
        // observer registered.
        unsubscribe()

        lastUsedCardObserver = Observer {
            lastUsedCard = it

            // A card change is combined with the avatar value current at that moment.
            updateState(
                lastUsedCard = it,
                avatar = YandexPayLib.getInstance().getAvatar().value
            )
        }

        YandexPayLib.getInstance().run {
            // observeForever ignores lifecycle, so these observers stay active until unsubscribe
            // removes them.
            getLastUsedCard().observeForever(lastUsedCardObserver!!)

            avatarObserver = Observer { updateState(this@YandexPayButton.lastUsedCard, it) }
            getAvatar().observeForever(avatarObserver!!)

            cashbackObserver = Observer { cashback -> binding.plusPointsView.showPlusPoints(cashback, sizeRange) }
            getCashback().observeForever(cashbackObserver!!)
        }

        // The profile is synced on every attach. The loads and the facade release call below run
        // only on the first attach.
        facade.syncUserProfile()
        if (!subscribed) {
            facade.loadUserCards()
            facade.loadAvatar()
            facade.release()
        }
        subscribed = true
    }

    private fun unsubscribe() {
        lastUsedCardObserver?.let { observer ->
            YandexPayLib.getInstance()
                .getLastUsedCard().removeObserver(observer)
        }
        lastUsedCardObserver = null
        // Each observer is removed from the same source it was registered on, and its field is
        // then cleared so a repeated call does nothing.
        avatarObserver?.let { YandexPayLib.getInstance().getAvatar().removeObserver(it) }
        avatarObserver = null
        cashbackObserver?.let { YandexPayLib.getInstance().getCashback().removeObserver(it) }
        cashbackObserver = null
    }

    private fun updateState(lastUsedCard: LastUsedCard?, avatar: Drawable?) {
        // Picks one of four states from the two values. For example, a card with no avatar gives
        // OnlyCard, and neither value gives NoPersonalized.
        when {
            lastUsedCard != null && avatar == null -> configurator.bind(
                sizeRange, colorScheme, languageCode, YandexPayButtonState.OnlyCard(lastUsedCard)
            )
            lastUsedCard == null && avatar != null -> configurator.bind(
                sizeRange, colorScheme, languageCode, YandexPayButtonState.OnlyAvatar(avatar)
            )
            lastUsedCard != null && avatar != null -> configurator.bind(
                sizeRange, colorScheme, languageCode, YandexPayButtonState.Personalized(lastUsedCard, avatar)
            )
            else -> configurator.bind(sizeRange, colorScheme, languageCode, YandexPayButtonState.NoPersonalized)
        }
    }

    // Computed again on each read, so it always follows the current colorScheme.
    @get:DrawableRes
    private val backgroundRes: Int
        get() = when (colorScheme) {
            ColorScheme.LIGHT -> R.drawable.yandexpay_button_light
            ColorScheme.DARK -> R.drawable.yandexpay_button_dark
            ColorScheme.BY_THEME -> R.drawable.yandexpay_button_color_theme
        }

    @get:DrawableRes
    private val subTitleBackgroundRes: Int
        get() = when (colorScheme) {
            ColorScheme.LIGHT -> R.drawable.yandexpay_button_bnpl_light
            ColorScheme.DARK -> R.drawable.yandexpay_button_bnpl_dark
            ColorScheme.BY_THEME -> R.drawable.yandexpay_button_bnpl_user_theme
        }

    @get:ColorRes
    private val textColorRes: Int
        get() = when (colorScheme) {
            ColorScheme.LIGHT -> R.color.yandexpay_theme_text_light
            ColorScheme.DARK -> R.color.yandexpay_theme_text_dark
            ColorScheme.BY_THEME -> R.color.yandexpay_theme_text_color_theme
        }

    private val componentsHolder: ComponentsHolder
        get() = YandexPayLib.getInstance().componentsHolder

    // Read again on every bind, so language changes show up on the next rebind.
    private val languageCode: LanguageCode
        get() = componentsHolder.platformInfo.language.toLanguageCode()

    /**
     * Always throws; use [setOnClickListener] with [YandexPayButton.OnClickListener] instead.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        throw IllegalStateException(ERROR_USE_OVERRIDE_METHOD)
    }

    /** {@inheritDoc} */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing comes before styling, so values delivered at once on observe reach the
        // configurator before the view is styled.
        subscribe()
        applyBackground()
        applyTextStyles()

        facade.reportButtonShown(colorScheme, sizeRange)
    }

    /** {@inheritDoc} */
    override fun onDetachedFromWindow() {
        // Observers are removed before the superclass detaches, so no shared value updates this
        // view after it leaves the window.
        unsubscribe()

        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An UNSPECIFIED spec usually has size 0, so that case is also forced to the minimum.
        val enoughWidth = widthSize >= minWidthPx
        if (enoughWidth.not()) {
            // The warning is posted to run after this measure pass, not during it.
            post {
                Log.w(TAG, ERROR_INCORRECT_WIDTH.format(minWidthPx.formatDp()))
            }
            // Too narrow a width is replaced by an exact minimum. For example, if minWidthPx were
            // 300 and the parent offered 250, the button would still measure 300 wide.
            super.onMeasure(MeasureSpec.makeMeasureSpec(minWidthPx, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The size range is derived from the final pixel width.
        sizeRange = YandexPayButtonSizeRange.fromWidth(w)

        // Binding is delayed until just before the next draw, so the configurator works on the
        // laid-out views.
        doOnPreDraw {
            configurator.bind(sizeRange, colorScheme, languageCode)
        }
    }

    private companion object {
        private const val TAG = "YandexPayButton"

        private const val ERROR_USE_OVERRIDE_METHOD = "Use setOnClickListener(YandexPayButton.OnClickListener) " +
            "override for setting the listener"

        private const val ERROR_USE_OVERLOAD_METHOD = "Set onClickListener with " +
            "setOnClickListener(YandexPayButton.OnClickListener) before use"

        private const val ERROR_WRONG_BG_DRAWABLE = "Wrong drawable res for YandexPayButton. You should define in an " +
            "XML file with the <shape> element "

        private const val ERROR_UNSUPPORTED_COLOR_SCHEME = "Unsupported color scheme: "

        /**
         * The %s is filled with the minimum width formatted by formatDp.
         */
        private const val ERROR_INCORRECT_WIDTH = "YandexPayButton has incorrect width. Min width must be %s dp"
    }
}
