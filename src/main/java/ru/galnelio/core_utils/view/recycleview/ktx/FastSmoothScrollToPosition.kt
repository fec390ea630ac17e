/*
 * Scrolls a linear list to a position quickly but smoothly. If the target is far, it first jumps
 * near it, then runs a CallbackLinearSmoothScroller to the target and invokes the optional
 * callback once scrolling stops. The scroll listener and onSmoothScrollEnd share уже_скроллится:
 * after a SETTLING state the listener's IDLE branch invokes the callback, and before one
 * onSmoothScrollEnd does. A user drag removes the listener without invoking the callback from it.
 */
package ru.galnelio.core_utils.view.recycleview.ktx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_utils.view.recycleview.CallbackLinearSmoothScroller

fun RecyclerView.fastSmoothScrollToPosition(
    newPosition: Int,
    @Suppress("IllegalIdentifier")
    `когда скролл на нужном месте завершился, вызвать и убиться`: (() -> Unit)? = null
) {
    val lm = this.layoutManager
    // Other layout managers are ignored silently, so the callback never runs in that case.
    if (lm == null || lm !is LinearLayoutManager) {
        return
    }
    var уже_скроллится = false
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    `когда скролл на нужном месте завершился, вызвать и убиться`?.invoke()
                    this@fastSmoothScrollToPosition.removeOnScrollListener(this)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    this@fastSmoothScrollToPosition.removeOnScrollListener(this)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    уже_скроллится = true
                }
            }
        }
    }
    val onSmoothScrollEnd = {
        if (!уже_скроллится) {
            this@fastSmoothScrollToPosition.removeOnScrollListener(scrollListener)
            `когда скролл на нужном месте завершился, вызвать и убиться`?.invoke()
        }
        Unit
    }
    val callbackLinearSmoothScroller = CallbackLinearSmoothScroller(context, onSmoothScrollEnd)

    // Jumping first keeps the animated distance short. A null result means the target is already
    // close, so there is no jump.
    nearestPositionForFastScroll(newPosition)?.let {
        this.scrollToPosition(it)
    }
    this.addOnScrollListener(scrollListener)
    callbackLinearSmoothScroller.targetPosition = newPosition
    lm.startSmoothScroll(callbackLinearSmoothScroller)

}
