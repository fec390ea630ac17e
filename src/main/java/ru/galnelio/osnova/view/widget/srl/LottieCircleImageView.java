/*
 * A Lottie animation view that forwards its animation start and end events to an optional
 * AnimationListener. Its setBackgroundColor recolours the paint of a ShapeDrawable background.
 */
package ru.galnelio.osnova.view.widget.srl;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

class LottieCircleImageView extends LottieAnimationView {

    public int backgroundColor;
    public Animation.AnimationListener animationListener;

    public LottieCircleImageView(Context context) {
        super(context);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // getAnimation() returns the view's current view Animation, which may be null, not the
        // Lottie animation.
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int pressColor) {
        // With any other background type the call does nothing, and backgroundColor keeps its
        // previous value.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(pressColor);
            backgroundColor = pressColor;
        }
    }
}
