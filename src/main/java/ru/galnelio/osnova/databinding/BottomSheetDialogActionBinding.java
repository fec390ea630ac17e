/*
 * Binds the bottom_sheet_dialog_action layout: a CoordinatorLayout root containing a RecyclerView
 * registered under the framework list id. inflate builds the tree and delegates to bind, which
 * requires that list and throws if it is not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class BottomSheetDialogActionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  private BottomSheetDialogActionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView actionList) {
    this.rootView = rootView;
    this.actionList = actionList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attachment happens afterwards only when requested, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogActionBinding bind(@NonNull View rootView) {
    // The action list uses android.R.id.list rather than an app id. A layout that gives the
    // RecyclerView its own id instead would fail here with a name in the android namespace.
    RecyclerView actionList = ViewBindings.findChildViewById(rootView, android.R.id.list);
    if (actionList == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
    return new BottomSheetDialogActionBinding((CoordinatorLayout) rootView, actionList);
  }
}
