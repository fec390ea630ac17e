/*
 * Binds the listitem_entry_views layout, a FrameLayout root with one TickerView whose ID is views.
 * inflate builds the tree, and bind returns it together with that child.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.ticker.TickerView;

public final class ListitemEntryViewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TickerView views;

  private ListitemEntryViewsBinding(@NonNull FrameLayout rootView, @NonNull TickerView views) {
    this.rootView = rootView;
    this.views = views;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntryViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; a true attachToParent relies on parent being
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.listitem_entry_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntryViewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.views;
      TickerView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for other root types.
      return new ListitemEntryViewsBinding((FrameLayout) rootView, views);
    }
    // Only R.id.views can reach this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
