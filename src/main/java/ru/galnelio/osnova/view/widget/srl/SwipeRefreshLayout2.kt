package ru.galnelio.osnova.view.widget.srl

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The app's pull-to-refresh container.
 */
open class SwipeRefreshLayout2(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    /**
     * Called when a swipe starts a refresh.
     */
    fun interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
