/*
 * Wraps the inflated listitem_mock_comment_voter layout, whose root is itself a
 * MockCommentVoterView, so the root and voterView are the same object. Callers either inflate the
 * layout through inflate or pass an existing root to bind, and both paths end in bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.MockCommentVoterView;

public final class ListitemMockCommentVoterBinding implements ViewBinding {
    private final MockCommentVoterView rootView;

    public final MockCommentVoterView voterView;

    private ListitemMockCommentVoterBinding(MockCommentVoterView rootView,
                                            MockCommentVoterView voterView) {
        this.rootView = rootView;
        this.voterView = voterView;
    }

    @Override
    public MockCommentVoterView getRoot() {
        return rootView;
    }

    public static ListitemMockCommentVoterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemMockCommentVoterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent while
        // still returning the layout root rather than parent. Attachment happens below only when
        // asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.listitem_mock_comment_voter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemMockCommentVoterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MockCommentVoterView voterView = (MockCommentVoterView) rootView;

        return new ListitemMockCommentVoterBinding((MockCommentVoterView) rootView, voterView
        );
    }
}
