/*
 * Wraps the inflated listitem_mock_entry layout, whose root is a MockEntryView exposed both
 * through getRoot and as entryView. inflate creates the views and forwards the root to bind, which
 * does the casting.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.MockEntryView;

public final class ListitemMockEntryBinding implements ViewBinding {
    private final MockEntryView rootView;

    public final MockEntryView entryView;

    private ListitemMockEntryBinding(MockEntryView rootView, MockEntryView entryView) {
        this.rootView = rootView;
        this.entryView = entryView;
    }

    @Override
    public MockEntryView getRoot() {
        return rootView;
    }

    public static ListitemMockEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemMockEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_mock_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemMockEntryBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException. A null root was already
        // rejected above with a NullPointerException whose message is rootView.
        MockEntryView entryView = (MockEntryView) rootView;

        return new ListitemMockEntryBinding((MockEntryView) rootView, entryView
        );
    }
}
