/*
 * Binds widget_subscribe_button_3, whose MaterialCardView root has a ConstraintLayout, an icon
 * image and a text view among its descendants.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class WidgetSubscribeButton3Binding {
  /**
   * rootView and the public root field refer to the same card object, set from one cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

    public final ConstraintLayout constraintLayout;

    public final AppCompatImageView iconImage;

    public final MaterialCardView root;

    public final MaterialTextView textView;

    private WidgetSubscribeButton3Binding(MaterialCardView rootView, ConstraintLayout constraintLayout,
            AppCompatImageView iconImage, MaterialCardView root, MaterialTextView textView) {
    this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconImage = iconImage;
        this.root = root;
        this.textView = textView;
    }

    /**
     * Casts rootView to MaterialCardView after iconImage is found but before textView is looked
     * up. A root that is not a card, but has constraintLayout and iconImage, therefore throws
     * ClassCastException even when textView is also missing. For example, a FrameLayout root
     * without textView gives ClassCastException, not the missing-view message.
     */
    public static WidgetSubscribeButton3Binding bind(View rootView) {
        int id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
        if (constraintLayout != null) {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
            if (iconImage != null) {
                MaterialCardView root = (MaterialCardView)rootView;
                id = R.id.textView;
                MaterialTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                if (textView != null) {
                    return new WidgetSubscribeButton3Binding(root, constraintLayout, iconImage, root, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetSubscribeButton3Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, and attaches only when asked, before bind runs.
        View root = inflater.inflate(R.layout.widget_subscribe_button_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
