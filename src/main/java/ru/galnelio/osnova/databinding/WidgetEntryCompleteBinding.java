/*
 * Binds widget_entry_complete, exposing its ConstraintLayout root and its single required view,
 * penIcon.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.dtf.R;

public final class WidgetEntryCompleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

    public final AppCompatImageView penIcon;

    private WidgetEntryCompleteBinding(ConstraintLayout rootView, AppCompatImageView penIcon) {
    this.rootView = rootView;
        this.penIcon = penIcon;
    }

    /**
     * Returns the same root object that was given to bind. It is never null, since bind throws
     * before it could construct a binding without one.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up penIcon among rootView's descendants and throws a NullPointerException naming that
     * id if it is absent. When penIcon is present, it casts rootView to ConstraintLayout, which
     * throws ClassCastException for any other root class.
     */
    public static WidgetEntryCompleteBinding bind(View rootView) {
        int id = R.id.penIcon;
        AppCompatImageView penIcon = ViewBindings.findChildViewById(rootView, R.id.penIcon);
        if (penIcon != null) {
            return new WidgetEntryCompleteBinding((ConstraintLayout)rootView, penIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetEntryCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. Attaching, when
        // requested, happens before bind.
        View root = inflater.inflate(R.layout.widget_entry_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
