/*
 * Binds the toolbar icon layout: a MaterialCardView root holding an icon image and a progress bar.
 * inflate builds the tree detached, optionally adds it to the parent, then hands the root to bind.
 * bind looks up both children by ID and fails at once if either is absent.
 */
package ru.galnelio.core_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.core_common.R;

import com.google.android.material.card.MaterialCardView;

public final class WidgetToolbarIconBinding implements ViewBinding {
    public final MaterialCardView card;

    public final AppCompatImageView icon;

    public final ProgressBar progressBar;

    public WidgetToolbarIconBinding(
            MaterialCardView card,
            AppCompatImageView icon,
            ProgressBar progressBar
    ) {
        this.card = card;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    public static WidgetToolbarIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false and then calling addView keeps root as the layout's own root,
     * which bind needs. Inflating with attach true would return the parent instead. parent must be
     * non-null when attachToParent is true.
     */
    public static WidgetToolbarIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_toolbar_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetToolbarIconBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so a failure names that view. For
        // example, if icon is found but progress_bar is not, id is R.id.progress_bar and the
        // message names that resource.
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The root cast is unchecked; a layout whose root is not a MaterialCardView throws
                // ClassCastException here.
                return new WidgetToolbarIconBinding((MaterialCardView) rootView, icon, progressBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.card;
    }
}
