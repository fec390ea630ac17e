/*
 * Binds listitem_widget: a LinearLayout root holding primaryList and secondaryList RecyclerViews.
 * inflate builds and optionally attaches the tree, then bind resolves primaryList before
 * secondaryList and returns all three views in one holder.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemWidgetBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public ListitemWidgetBinding(@NonNull LinearLayout rootView, RecyclerView primaryList,
      RecyclerView secondaryList) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent supplies LayoutParams only.
    View root = inflater.inflate(R.layout.listitem_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with both lists present, both checks pass and the holder is built. With only
      // primaryList present, id moves to R.id.secondaryList and the second check breaks out.
      id = R.id.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      return new ListitemWidgetBinding((LinearLayout) rootView, primaryList, secondaryList);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
