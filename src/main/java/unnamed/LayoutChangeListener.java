/*
 * Reacts to a view's layout changes with one of three behaviours chosen by variant, acting on the
 * target given at construction. Variant 0 posts a deferred task for a carousel layout manager when
 * the view's size changes. Variant 1 re-bounds a badge and may enlarge a container view on a
 * navigation bar item. Any other variant repositions a showing popup of a player control view
 * after a size change. The target must have the type its variant casts to, or onLayoutChange
 * throws ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int variant;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width;
        int changed;
        switch (this.variant) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // Only a change in width or height counts: a pure move such as left 0 to 10 with
                // right 100 to 110 keeps width 100 and posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posting runs the work after the current layout pass instead of inside this
                    // callback.
                    view.post(new PostedRunnable(7, carouselLayoutManager));
                    return;
                }
                return;
            case 1:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) this.target;
                View containerView = navigationBarItemView.r;
                View anchorView = navigationBarItemView.t;
                // Visibility 0 is View.VISIBLE. The badge is re-bounded to the drawing rect of the
                // view in t only in that case, and only if C0 holds a badge.
                if (anchorView.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = navigationBarItemView.C0;
                    if (badgeDrawable != null) {
                        Rect rect = new Rect();
                        anchorView.getDrawingRect(rect);
                        badgeDrawable.setBounds(rect);
                        badgeDrawable.j(anchorView, (FrameLayout) null);
                    }
                }
                FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) navigationBarItemView.q.getLayoutParams();
                // The target size is the changed view's laid-out size plus the margins of the
                // layout params of q. For example, width 80 with left and right margins of 8 each
                // gives 96.
                int targetWidth = right - left + contentParams.rightMargin + contentParams.leftMargin;
                int targetHeight = bottom - top + contentParams.topMargin + contentParams.bottomMargin;
                // The container is touched only when D0 is 1 and x0 is -2; otherwise the method
                // returns with no change.
                if (navigationBarItemView.D0 == 1 && navigationBarItemView.x0 == -2) {
                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
                    if (navigationBarItemView.x0 == -2 && containerView.getMeasuredWidth() != targetWidth) {
                        // The width is at least targetWidth and otherwise capped by v0 and by the
                        // measured width minus twice A0. For example, target 96, v0 120, measured
                        // 200 and A0 16 give max(96, min(120, 168)) = 120.
                        width = Math.max(targetWidth, Math.min(navigationBarItemView.v0, navigationBarItemView.getMeasuredWidth() - (navigationBarItemView.A0 * 2)));
                        containerParams.width = width;
                        changed = 1;
                    } else {
                        changed = 0;
                    }
                    // The height is only ever raised to the target, never shrunk.
                    if (containerView.getMeasuredHeight() < targetHeight) {
                        containerParams.height = targetHeight;
                        changed = 1;
                    }
                    // setLayoutParams is called only when width or height was changed, so an
                    // unchanged container causes no new layout request.
                    if (changed != 0) {
                        containerView.setLayoutParams(containerParams);
                        return;
                    }
                    return;
                }
                return;
            default:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                int offset = playerControlView.s;
                PopupWindow popupWindow = playerControlView.r;
                // The popup is repositioned only when both the size changed and it is showing; u()
                // runs before the move.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    playerControlView.u();
                    // The x offset puts the popup's right edge s pixels inside the control's right
                    // edge, and the negative y offset lifts it above the anchor. For example, a
                    // control width of 400, popup width 150 and s of 10 give x = 240. The -1 width
                    // and height keep the popup's current size.
                    popupWindow.update(view, playerControlView.getWidth() - popupWindow.getWidth() - offset, -popupWindow.getHeight() - offset, -1, -1);
                    return;
                }
                return;
        }
    }
}
