/*
 * Binds the span_listitem_news_comments_count layout: a LinearLayoutCompat root with three
 * required children, a count text, an icon and a label text. The root doubles as the container
 * field. inflate creates the views and hands the root to bind, which checks the children in the
 * order comments_count, comments_icon, comments_label and stops at the first absent one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class SpanListitemNewsCommentsCountBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialTextView countText;

    /**
     * Holds the same object as the root; bind assigns it from the cast rootView, not from a child
     * lookup.
     */
    public final LinearLayoutCompat container;

    public final AppCompatImageView icon;

    public final MaterialTextView labelText;

    private SpanListitemNewsCommentsCountBinding(LinearLayoutCompat rootView,
                                                 MaterialTextView countText, LinearLayoutCompat container,
                                                 AppCompatImageView icon, MaterialTextView labelText) {
        this.rootView = rootView;
        this.countText = countText;
        this.container = container;
        this.icon = icon;
        this.labelText = labelText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static SpanListitemNewsCommentsCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpanListitemNewsCommentsCountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout root,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.span_listitem_news_comments_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpanListitemNewsCommentsCountBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.comments_count;
            MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The cast comes after the count lookup, so a root that is not a LinearLayoutCompat
            // fails here only once comments_count was found. If the count is missing, the
            // missing-id exception is thrown first.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.comments_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.comments_label;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new SpanListitemNewsCommentsCountBinding((LinearLayoutCompat) rootView,
                    countText, container, icon, labelText);
        }
        // With several checks, the message names only the first missing id: if both the icon and
        // the label are absent, it reports comments_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
