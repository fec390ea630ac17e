/*
 * Snap logic for a list: a child is chosen by comparing its value d + c/2 from an
 * OrientationHelper with the helper's e + f/2, and calculateDistanceToFinalSnap returns the gap
 * still left to scroll on each axis. findSnapView and findTargetSnapPosition do the choosing. The
 * scroller from createScroller calls calculateDistanceToFinalSnap again once its target is laid
 * out. One helper per axis is cached and shared by these methods.
 */
package ru.galnelio.osnova.view.widget.recyclerview

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.SmoothScroller
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import kotlin.math.abs

class OsnovaSnapHelper : SnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Signed gap d(view) + c(view)/2 minus e() + f()/2, negative when the child's value lies below
     * the container's. Example: d=100, c=50, e=0, f=400 gives 125 - 200 = -75. Integer division
     * drops halves, so f=401 still counts as 200.
     */
    private fun distanceToCenter(view: View, helper: OrientationHelper): Int {
        val childStart = helper.d(view)
        val childSize = helper.c(view)
        val containerCenter = helper.e() + helper.f() / 2
        return childStart + childSize / 2 - containerCenter
    }

    /**
     * Looks through the attached children and picks the one whose center
     * is nearest to the center of the container.
     *
     * @param layoutManager
     * @param helper
     * @return the view closest to the center of the container
     */
    private fun findCenterView(layoutManager: LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.T()
        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        // Starting at Int.MAX_VALUE lets the first child win, and the strict < below keeps the
        // earliest child on a tie.
        var absClosest = Int.MAX_VALUE
        val center = helper.e() + helper.f() / 2
        for (i in 0 until childCount) {
            val child = layoutManager.S(i)
            val childCenter = helper.d(child) + helper.c(child) / 2
            val absDistance = Math.abs(childCenter - center)

            /** if child center is closer than previous closest, set it as closest   */
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * The helper is cached and rebuilt when the cached helper's a is not the same instance as the
     * passed layout manager, so swapping layout managers never leaves a stale helper.
     */
    private fun getHorizontalHelper(layoutManager: LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.a(layoutManager)
        } else if (horizontalHelper!!.a !== layoutManager) {
            horizontalHelper = OrientationHelper.a(layoutManager)
        }
        return horizontalHelper!!
    }

    /**
     * v() is tested before u(), so a manager for which both are true gets the vertical helper; the
     * result is null when neither holds.
     */
    private fun getOrientationHelper(layoutManager: LayoutManager): OrientationHelper? {
        if (layoutManager.v()) {
            return getVerticalHelper(layoutManager)
        }
        return if (layoutManager.u()) {
            getHorizontalHelper(layoutManager)
        } else null
    }

    private fun getVerticalHelper(layoutManager: LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.b(layoutManager)
        } else if (verticalHelper!!.a !== layoutManager) {
            verticalHelper = OrientationHelper.b(layoutManager)
        }
        return verticalHelper!!
    }

    /**
     * Only the velocity on the axis picked by u() counts, and a velocity of zero counts as
     * backward.
     */
    private fun isForwardFling(layoutManager: LayoutManager, velocityX: Int, velocityY: Int): Boolean {
        return if (layoutManager.u()) {
            velocityX > 0
        } else {
            velocityY > 0
        }
    }

    /**
     * The layout counts as reversed when the scroll vector towards the last item
     * points backwards on either axis.
     *
     * @param layoutManager
     * @return boolean that is layout is reversed or not
     */
    private fun isReverseLayout(layoutManager: LayoutManager): Boolean {
        val itemCount = layoutManager.i0()
        if (layoutManager is ScrollVectorProvider) {
            val vectorProvider = layoutManager as ScrollVectorProvider
            val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        return false
    }

    /**
     * Distance from the center of the target view to the center of the container
     * on each axis the layout manager can scroll.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: LayoutManager,
        targetView: View
    ): IntArray? {
        val out = IntArray(2)
        if (layoutManager.u()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        if (layoutManager.v()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Returns null unless the layout manager is a ScrollVectorProvider.
     */
    override fun createScroller(layoutManager: LayoutManager): SmoothScroller? {
        return if (layoutManager !is ScrollVectorProvider) {
            null
        } else object : LinearSmoothScroller(mRecyclerView.context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: Action
            ) {
                // The remaining gap is measured with the recycler view's current layout manager.
                // The larger absolute offset goes to w, and the action is updated, with j as its
                // last argument, only when w returns more than zero.
                val snapDistances = calculateDistanceToFinalSnap(
                    this@OsnovaSnapHelper.mRecyclerView.getLayoutManager()!!,
                    targetView
                )
                val dx = snapDistances!![0]
                val dy = snapDistances[1]
                val time = w(Math.max(abs(dx), abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, j)
                }
            }

            /**
             * Milliseconds per pixel: at 480 dpi this is 100 / 480 ≈ 0.21 ms, so 1,000 pixels take
             * about 208 ms.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 100F / displayMetrics.densityDpi
            }

            override fun x(dx: Int): Int {
                return Math.min(100, super.x(dx))
            }
        }
    }

    /**
     * Vertical wins when both v() and u() are true; with neither, no child is returned.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager.v()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.u()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            null
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val itemCount: Int = layoutManager.i0()
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        val orientationHelper: OrientationHelper = getOrientationHelper(layoutManager)
            ?: return RecyclerView.NO_POSITION

        // startView tracks the child with the largest gap not above zero, and endView tracks the
        // one with the smallest gap not below zero. A child with a gap of exactly zero becomes
        // both.
        var startClosest = Int.MIN_VALUE
        var endClosest = Int.MAX_VALUE
        var startView: View? = null
        var endView: View? = null
        val childCount: Int = layoutManager.T()
        for (i in 0 until childCount) {
            val child: View = layoutManager.S(i) ?: continue
            val currentStartGap = distanceToCenter(child, orientationHelper)
            if (startClosest + 1 <= currentStartGap && currentStartGap <= 0) {
                startClosest = currentStartGap
                startView = child
            }
            if (currentStartGap >= 0 && currentStartGap < endClosest) {
                endClosest = currentStartGap
                endView = child
            }
        }
        // A forward fling (positive velocity) takes endView and a backward one takes startView,
        // each turned into a position through n0.
        val forwardDirection: Boolean = isForwardFling(layoutManager, velocityX, velocityY)
        return if (forwardDirection && endView != null) {
            layoutManager.n0(endView)
        } else if (!forwardDirection && startView != null) {
            layoutManager.n0(startView)
        } else {
            // When the wanted side has no child, the opposite one is used and stepped one place. A
            // forward fling on a layout that is not reversed steps +1, so a startView at 7 yields
            // 8. Any result outside 0 until itemCount, such as 8 with itemCount 8, becomes
            // NO_POSITION.
            val snapView = (if (forwardDirection) startView else endView)
                ?: return RecyclerView.NO_POSITION
            val snapPosition: Int = (layoutManager.n0(snapView)
                    + if (isReverseLayout(layoutManager) == forwardDirection) -1 else 1)
            if (snapPosition < 0 || snapPosition >= itemCount) RecyclerView.NO_POSITION else snapPosition
        }
    }
}
