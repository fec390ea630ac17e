/*
 * Binds a MaterialCardView root holding a plain text view and an error-message text view. inflate
 * inflates without attaching, adds the root to parent when attachToParent is true, then bind
 * locates textView and errorMessage in that order. A child that cannot be found stops binding with
 * a NullPointerException naming its resource. A root that is not a MaterialCardView fails the
 * cast.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetLceCenterErrorBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final MaterialTextView errorMessage;

  public WidgetLceCenterErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView textView, @NonNull MaterialTextView errorMessage) {
    this.rootView = rootView;
    this.textView = textView;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLceCenterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_lce_center_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLceCenterErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if both views are absent, the exception reports textView,
    // because the block exits on the first null before errorMessage's ID is assigned.
    missingId: {
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new WidgetLceCenterErrorBinding((MaterialCardView) rootView, textView, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
