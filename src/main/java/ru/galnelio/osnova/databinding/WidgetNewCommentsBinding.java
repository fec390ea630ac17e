/*
 * Binds widget_new_comments, which requires the commentsNew frame and the commentsNewBadge text
 * view below a ConstraintLayout root. inflate and bind are its two entry points.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class WidgetNewCommentsBinding {
  @NonNull
  private final ConstraintLayout rootView;

    public final FrameLayout commentsNew;

    public final MaterialTextView commentsNewBadge;

    private WidgetNewCommentsBinding(ConstraintLayout rootView, FrameLayout commentsNew,
            MaterialTextView commentsNewBadge, ConstraintLayout root) {
    this.rootView = rootView;
        this.commentsNew = commentsNew;
        this.commentsNewBadge = commentsNewBadge;
    }

    /**
     * Looks up commentsNew and then commentsNewBadge. The root is cast only after both are found,
     * and that single cast object is passed for both root arguments of the constructor.
     */
    public static WidgetNewCommentsBinding bind(View rootView) {
        int id = R.id.commentsNew;
        FrameLayout commentsNew = ViewBindings.findChildViewById(rootView, R.id.commentsNew);
        if (commentsNew != null) {
            id = R.id.commentsNewBadge;
            MaterialTextView commentsNewBadge = ViewBindings.findChildViewById(rootView, R.id.commentsNewBadge);
            if (commentsNewBadge != null) {
                ConstraintLayout root = (ConstraintLayout)rootView;
                return new WidgetNewCommentsBinding(root, commentsNew, commentsNewBadge, root);
            }
        }
        // id holds the failing lookup, so a layout with commentsNew but no commentsNewBadge
        // produces a message naming commentsNewBadge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetNewCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching, if requested, happens before bind, so a bind failure leaves the view in
        // parent.
        View root = inflater.inflate(R.layout.widget_new_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
