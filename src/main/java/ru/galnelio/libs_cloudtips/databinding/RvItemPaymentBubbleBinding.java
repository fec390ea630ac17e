/*
 * Binds the rv_item_payment_bubble layout, a FrameLayout root with one TextView. The TextView is
 * exposed as bubbleText even though its layout id is label_text. inflate creates the view,
 * optionally attaches it, and passes it to bind, which either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.libs_cloudtips.R;

public final class RvItemPaymentBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bubbleText;

  private RvItemPaymentBubbleBinding(@NonNull FrameLayout rootView, @NonNull TextView bubbleText) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPaymentBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPaymentBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to here. Attachment, if wanted,
    // happens just below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.rv_item_payment_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPaymentBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name and the resource id differ. Renaming the id in the layout means changing
      // this line, while code using bubbleText stays the same.
      id = R.id.label_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // Only reached when label_text was found. A root of any type other than FrameLayout throws a
      // ClassCastException here.
      return new RvItemPaymentBubbleBinding((FrameLayout) rootView, bubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
