/*
 * Binds the listitem_discovery_section layout, a FrameLayout root holding one RecyclerView with ID
 * sectionList. inflate builds the tree and bind returns an object with that list and the root.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class ListitemDiscoverySectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sectionList;

  private ListitemDiscoverySectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sectionList) {
    this.rootView = rootView;
    this.sectionList = sectionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoverySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent for layout params; the root is added only by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_discovery_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoverySectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sectionList is the only required child, so it is the only ID that can appear in the
      // exception below.
      id = R.id.sectionList;
      RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for any other root type.
      return new ListitemDiscoverySectionBinding((FrameLayout) rootView, sectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
