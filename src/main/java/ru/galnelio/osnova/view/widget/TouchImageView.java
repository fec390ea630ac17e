/*
 * Shows a drawable through one matrix that pinch, double tap and drag change. fitImageToView
 * rebuilds the matrix as the fit scale times mZoom, centred. zoomBy scales it about a focus point,
 * and keepInBounds then shifts it back into place; both gesture listeners work through this shared
 * state. The matrix scale type is set only by a fit that finds a drawable and a laid-out view, and
 * drawable or size changes refit only after that has happened.
 */
package ru.galnelio.osnova.view.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the gallery page: the picture is fitted into the view (zoom 1), pinch and double
 * tap zoom it up to the max zoom, and a zoomed picture can be dragged within its bounds.
 */
public class TouchImageView extends AppCompatImageView {

    /** Current zoom, 1 = the picture fitted into the view. */
    public float mZoom = 1f;

    private float maxZoom = 3f;
    /**
     * Changed in place by every step and passed to setImageMatrix after each change, so pans and
     * zooms add up until a refit resets it.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(@NonNull Context context) {
        this(context, null);
    }

    public TouchImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so multiplying it
                // into mZoom gives the running zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // A zoomed picture returns to the fit. Otherwise it zooms by 2 around the tap, or
                // by maxZoom when that is lower: a maxZoom of 1.5 gives 1.5.
                if (isZoomed()) {
                    resetZoom();
                } else {
                    zoomBy(Math.min(2f, maxZoom), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) return false;
                // Scroll distances are the previous position minus the current one, so they are
                // negated to make the picture follow the finger.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    public boolean isZoomed() {
        return mZoom > 1.001f;
    }

    public void resetZoom() {
        mZoom = 1f;
        fitImageToView();
    }

    /**
     * Fits the picture into the view at the current zoom, centred.
     */
    public void fitImageToView() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // Example: a 1000x500 content area and a 2000x2000 drawable give a fit of min(0.5, 0.25) =
        // 0.25. At mZoom 2 the scale is 0.5 and the picture is 1000x1000, so the y offset of (500
        // - 1000) / 2 = -250 centres it.
        float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        float scale = fit * mZoom;
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(
                getPaddingLeft() + (viewWidth - drawable.getIntrinsicWidth() * scale) / 2f,
                getPaddingTop() + (viewHeight - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The zoom is clamped to 1..maxZoom and only the remaining step is applied: at mZoom 2.5,
        // factor 1.5 and maxZoom 3, newZoom is 3 and applied is 1.2.
        float newZoom = Math.max(1f, Math.min(maxZoom, mZoom * factor));
        float applied = newZoom / mZoom;
        mZoom = newZoom;
        if (getScaleType() != ScaleType.MATRIX) fitImageToView();
        imageMatrix.postScale(applied, applied, focusX, focusY);
        keepInBounds();
        setImageMatrix(imageMatrix);
    }

    /** Keeps the picture covering the view where it is larger than the view, centred where not. */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Mapping the drawable bounds through the matrix gives the picture's rectangle in view
        // coordinates.
        imageMatrix.mapRect(rect);
        float dx = 0f;
        float dy = 0f;
        // Each axis is handled on its own: a picture no wider than the view is centred, and a
        // wider one is pulled back so no gap shows at either edge.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Once matrix mode is in use this refits at the current zoom, centred, and keeps mZoom as
        // it is.
        if (getScaleType() == ScaleType.MATRIX) fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getScaleType() == ScaleType.MATRIX) fitImageToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed picture keeps the gesture so the parent does not page or dismiss.
        if (isZoomed()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always claiming the event keeps the rest of the gesture's events coming to both
        // detectors.
        return true;
    }
}
