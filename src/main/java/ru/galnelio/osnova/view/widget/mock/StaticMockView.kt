/*
 * Fills a vertical LinearLayout with repeated copies of one fixed layout, picked from a closed set
 * of types. Each populate call replaces what was there before.
 */
package ru.galnelio.osnova.view.widget.mock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import ru.galnelio.osnova.R

/**
 * Placeholder view that stacks static mock layouts vertically
 */
class StaticMockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Clears the old children first, so a new call replaces the copies instead of adding to them.
     * A count of 0 or less leaves the view empty.
     */
    fun populate(layout: Type, count: Int = 1, marginTop: Int = 0) {
        removeAllViews()

        for (i in 0 until count) {
            // With no parent passed, the root attributes of the inflated layout are dropped. The
            // next line replaces them with full-width params.
            val view = LayoutInflater.from(context).inflate(layout.layoutRes, null, false)
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    // Only the gaps between copies get the margin. With count 3 and marginTop 8,
                    // the top margins are 0, 8, 8.
                    this.topMargin = if (i != 0) marginTop else 0
                }
            addView(view)
        }
    }

    init {
        orientation = VERTICAL
    }

    /**
     * Each subtype is tied to one layout resource, so populate can only inflate layouts listed
     * here.
     */
    sealed class Type(@LayoutRes val layoutRes: Int) {
        data object Blog : Type(R.layout.view_mock_blog)
        data object Subsite : Type(R.layout.view_mock_subsite)
        data object Post : Type(R.layout.view_mock_post)
        data object SubsiteBlock : Type(R.layout.view_mock_subsite_block)
        data object Notification : Type(R.layout.view_mock_notification)
        data object Comment : Type(R.layout.view_mock_comment)
        data object PostDraft : Type(R.layout.view_mock_post_draft)
        data object TitleBlock : Type(R.layout.view_mock_title_block)
    }
}
