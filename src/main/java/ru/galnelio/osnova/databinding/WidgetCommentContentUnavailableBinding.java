/*
 * Binds the widget_comment_content_unavailable layout: a ConstraintLayout root with one required
 * TextView with id unavailable_message, exposed as messageText. inflate creates the views, and
 * bind either wraps them or throws when the text is absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetCommentContentUnavailableBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView messageText;

    private WidgetCommentContentUnavailableBinding(ConstraintLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WidgetCommentContentUnavailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetCommentContentUnavailableBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_comment_content_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetCommentContentUnavailableBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.unavailable_message;
            // Null here means no view under rootView carries unavailable_message; the break then
            // hands that id to the error path.
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after the text is found, so a wrong root type
            // gives ClassCastException rather than the missing-view message.
            return new WidgetCommentContentUnavailableBinding((ConstraintLayout) rootView,
                    messageText);
        }
        // The message ends with a name such as ru.galnelio.osnova:id/unavailable_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
