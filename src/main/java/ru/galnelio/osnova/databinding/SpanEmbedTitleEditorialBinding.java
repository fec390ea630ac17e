/*
 * Binds the span_embed_title_editorial layout: a LinearLayoutCompat root holding one required
 * MaterialTextView with id editorial_title, exposed as titleView. inflate builds the hierarchy and
 * defers to bind, which either returns the binding or throws when the child is absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class SpanEmbedTitleEditorialBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final MaterialTextView titleView;

    private SpanEmbedTitleEditorialBinding(LinearLayoutCompat rootView,
                                           MaterialTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static SpanEmbedTitleEditorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpanEmbedTitleEditorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.span_embed_title_editorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpanEmbedTitleEditorialBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Every return of a binding sits inside this block, so reaching the code after it means a
        // lookup returned null.
        missingId: {
            id = R.id.editorial_title;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new SpanEmbedTitleEditorialBinding((LinearLayoutCompat) rootView, titleView);
        }
        // getResourceName yields a package:type/entry string, so a missing title gives a message
        // ending in ru.galnelio.osnova:id/editorial_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
