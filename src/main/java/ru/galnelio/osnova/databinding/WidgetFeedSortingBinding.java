/*
 * Wraps a layout whose root is a LinearLayout holding a single FeedSortingButton. inflate always
 * inflates without attaching, adds the result to parent itself when asked, then hands the new root
 * to bind, which finds the button and builds the binding.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.FeedSortingButton;

public final class WidgetFeedSortingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FeedSortingButton sortingButton;

  public WidgetFeedSortingBinding(@NonNull LinearLayout rootLayout,
      @NonNull FeedSortingButton sortingButton) {
    this.rootLayout = rootLayout;
    this.sortingButton = sortingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetFeedSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for the new root while holding back the
    // attach, so addView below is the only place the view joins parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_feed_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedSortingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortingButton;
      FeedSortingButton sortingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingButton == null) {
        break missingId;
      }

      return new WidgetFeedSortingBinding((LinearLayout) rootView, sortingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
