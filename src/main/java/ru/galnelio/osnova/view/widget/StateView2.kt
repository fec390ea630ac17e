/*
 * A frame that swaps between a loading spinner, an error message with a reload button, a plain
 * title message and one content child, plus an optional back button. The constructor builds the
 * spinner, message block, title and back button in that order, so children inflated from XML come
 * after them, and onFinishInflate takes the last of those as the content. Each state method sets
 * the visibility of the spinner, message block, title and content so that one of them shows at a
 * time. The content is made INVISIBLE rather than GONE, so it keeps its layout space. The back
 * button is shown by the loading and error states and hidden by showContent.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import ru.galnelio.core_utils.context.ktx.getStringSafe
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.osnova.theme.R

class StateView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var contentView: View? = null
    var backButton: AppCompatImageView? = null
    /**
     * These three come from the StateView2 styled attributes and are read once in init.
     */
    private val showBackButton: Boolean
    private val startMargin: Float
    private val buttonTopMarginBase: Float

    private val progressBar: ProgressBar
    private val messageLayout: LinearLayout
    private val messageText: MaterialTextView
    private val errorButton: MaterialCardView
    private val titleText: MaterialTextView

    var onBackPressListener: (() -> Unit)? = null
    var backButtonIconDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_back)
        set(value) {
            field = value
            backButton?.setImageDrawable(value)
        }

    /**
     * Setting this pushes the spinner, title and back button down by the value. The back button
     * keeps its base margin on top, so a 30 px base and a value of 56 give 86. The message block
     * is not moved.
     */
    var notContentMarginTop = 0
        set(value) {
            field = value
            progressBar.layoutParams = (progressBar.layoutParams as MarginLayoutParams)
                .apply { topMargin = value }
            backButton?.let {
                it.layoutParams = (it.layoutParams as MarginLayoutParams)
                    .apply { topMargin = buttonTopMarginBase.toInt() + value }
            }
            titleText.layoutParams = (titleText.layoutParams as MarginLayoutParams)
                .apply { topMargin = value }
        }

    init {
        setBackgroundColor(context.getColor(R.color.background_primary))

        // Attributes are read by index in the styleable's order: 0 shows the back button, 1 is its
        // start margin and 2 is its base top margin. Any read that throws falls back to the
        // default.
        val styleable = context.theme.obtainStyledAttributes(attrs, R.styleable.StateView2, 0, 0)
        showBackButton = try {
            styleable.getBoolean(0, false)
        } catch (e: Exception) {
            false
        }
        val defaultStartMargin = 16f.dpToPx(context)
        startMargin = try {
            styleable.getDimension(1, defaultStartMargin)
        } catch (e: Exception) {
            defaultStartMargin
        }

        val defaultTopMargin = 10f.dpToPx(context)
        buttonTopMarginBase = try {
            styleable.getDimension(2, defaultTopMargin)
        } catch (e: Exception) {
            defaultTopMargin
        }
        // Recycled only after all three reads, since the typed array cannot be read afterwards.
        styleable.recycle()

        progressBar = ProgressBar(context)
        progressBar.visibility = GONE
        val progressLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressLayoutParams.gravity = Gravity.CENTER
        progressBar.layoutParams = progressLayoutParams
        progressBar.indeterminateDrawable?.setTint(context.getColor(R.color.accent_primary))
        addView(progressBar)

        messageLayout = LinearLayout(context)
        messageLayout.orientation = LinearLayout.VERTICAL
        messageLayout.visibility = GONE

        messageText = MaterialTextView(context, null)
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        messageText.gravity = Gravity.CENTER_HORIZONTAL
        messageText.lineHeight = dpToPxInt(20, context)
        messageText.setTextColor(context.getColor(R.color.text_secondary))

        errorButton = MaterialCardView(context, null)
        errorButton.setCardBackgroundColor(context.getColor(R.color.accent_primary))
        errorButton.cardElevation = 0f
        errorButton.radius = 4f.dpToPx(context)
        val errorTextButton = TextView(context)
        errorTextButton.setText(R.string.tap_to_reload)
        errorTextButton.setTextColor(Color.WHITE)
        errorTextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        errorTextButton.setPadding(dpToPxInt(13, context), dpToPxInt(7, context), dpToPxInt(13, context), dpToPxInt(7, context))
        errorButton.addView(errorTextButton)

        val textParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        textParams.gravity = Gravity.CENTER
        messageLayout.addView(messageText, textParams)

        val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        buttonParams.gravity = Gravity.CENTER
        buttonParams.topMargin = dpToPxInt(15, context)
        messageLayout.addView(errorButton, buttonParams)

        // The message block is centred with 15 dp on each side, so long text wraps before reaching
        // the edges.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        layoutParams.marginStart = dpToPxInt(15, context)
        layoutParams.marginEnd = dpToPxInt(15, context)
        addView(messageLayout, layoutParams)

        titleText = MaterialTextView(context, null)
        titleText.visibility = GONE
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleText.gravity = Gravity.CENTER
        titleText.lineHeight = dpToPxInt(24, context)
        titleText.setTextColor(context.getColor(R.color.text_primary))

        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        titleParams.gravity = Gravity.CENTER
        titleParams.marginStart = dpToPxInt(15, context)
        titleParams.marginEnd = dpToPxInt(15, context)
        titleText.layoutParams = titleParams
        addView(titleText)

        // Without the attribute no back button exists: backButton stays null, the ?. calls skip it
        // and onFinishInflate counts three built-in children.
        if (showBackButton) {
            val imageView = AppCompatImageView(context, null)
            backButton = imageView
            imageView.visibility = GONE
            imageView.setOnClickListener {
                onBackPressListener?.invoke()
            }
            imageView.setImageDrawable(backButtonIconDrawable)
            // Borrows the theme's borderless selectable background so that a tap shows feedback
            // without a visible box.
            val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackgroundBorderless))
            val drawable = attrs.getDrawable(0)
            attrs.recycle()
            imageView.background = drawable
            val params = LayoutParams(dpToPxInt(24, context), dpToPxInt(24, context))
            params.gravity = Gravity.START or Gravity.TOP
            params.marginStart = startMargin.toInt()
            // notContentMarginTop is still 0 during construction; a later assignment moves the
            // button through its setter.
            params.topMargin = buttonTopMarginBase.toInt() + notContentMarginTop
            imageView.layoutParams = params
            imageView.visibility = if (showBackButton) VISIBLE else GONE
            addView(imageView)
        }
    }

    /**
     * An Int is taken as a string resource, resolved through getStringSafe and shown only when
     * that yields a value. A String is shown as is. Null and other types are ignored.
     */
    fun setMessage(message: Any?) {
        when (message) {
            is Int -> context.getStringSafe(message)?.let { setMessage(it) }
            is String -> setMessage(message)
        }
    }

    fun setMessage(resId: Int) = setMessage(context.getString(resId))

    /**
     * The title-only state; unlike the others, it leaves the back button as it was.
     */
    fun setMessage(title: String) {
        progressBar.visibility = GONE
        contentView?.visibility = INVISIBLE
        messageLayout.visibility = GONE
        titleText.visibility = VISIBLE
        titleText.text = title
    }

    fun showError(text: String, listener: OnClickListener?) {
        progressBar.visibility = GONE
        contentView?.visibility = INVISIBLE
        titleText.visibility = GONE
        backButton?.visibility = VISIBLE
        messageLayout.visibility = VISIBLE
        messageText.text = text
        // Each call replaces the previous click handler; a null listener leaves the button
        // tappable but doing nothing.
        errorButton.setOnClickListener { listener?.onClick(it) }
    }

    fun showLoading() {
        contentView?.visibility = INVISIBLE
        messageLayout.visibility = GONE
        titleText.visibility = GONE
        backButton?.visibility = VISIBLE
        progressBar.visibility = VISIBLE
    }

    fun showContent() {
        progressBar.visibility = GONE
        messageLayout.visibility = GONE
        titleText.visibility = GONE
        backButton?.visibility = GONE
        contentView?.visibility = VISIBLE
    }

    /**
     * Independent of the state methods, so the choice holds across later showError calls.
     */
    fun setErrorButtonVisibility(visible: Boolean) {
        errorButton.visibility = if (visible) VISIBLE else GONE
    }

    override fun onFinishInflate() {
        // XML children are added after the constructor's three or four views, so any surplus means
        // content exists, and the last child becomes it. For example, with a back button, 4
        // built-ins plus one XML child give 5 > 4 and index 4. With no XML child, contentView
        // stays null and the state methods skip it; with several, only the last is managed.
        if (childCount > (if (backButton != null) 4 else 3)) contentView = getChildAt(childCount - 1)
        super.onFinishInflate()
    }
}
