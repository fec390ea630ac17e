/*
 * Binds the activity_list_item_debug layout: a ConstraintLayout root holding an OsnovaRecyclerView
 * with the framework list id. inflate builds the view tree and delegates to bind, which finds the
 * list under the root and fails fast if it is absent.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView;

public final class ActivityListItemDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OsnovaRecyclerView list;

  private ActivityListItemDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull OsnovaRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. Attachment is done
    // separately, and if attachToParent is true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemDebugBinding bind(@NonNull View rootView) {
    // Looks up the framework android.R.id.list among the root's children. If it is missing,
    // getResourceName yields a name in the android namespace for the error message.
    OsnovaRecyclerView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityListItemDebugBinding((ConstraintLayout) rootView, list);
  }
}
