/*
 * Holds the views of a snackbar countdown widget: a FrameLayout root with a circular progress
 * indicator and a timer text. It has no inflate or bind helpers, unlike the other bindings, so
 * callers construct it from views they already hold.
 */
package ru.galnelio.core_common.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WidgetSnackbarCountDownTimerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    public final TextView timerText;

    public WidgetSnackbarCountDownTimerBinding(
            FrameLayout rootView,
            CircularProgressIndicator progressIndicator,
            TextView timerText
    ) {
        this.rootView = rootView;

        this.progressIndicator = progressIndicator;
        this.timerText = timerText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
