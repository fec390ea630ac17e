/*
 * Binds listitem_comment, a ConstraintLayout that holds a BranchLineContainerView and a
 * LinearLayout content container. inflate builds the view detached, adds it to parent when asked
 * and passes it to bind. bind resolves branchLineContainer first and contentContainer second, and
 * throws NullPointerException with the resource name of the first one not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.branch.BranchLineContainerView;

public final class ListitemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BranchLineContainerView branchLineContainer;

  /**
   * Typed as LinearLayout, so a view of another class under R.id.contentContainer fails with
   * ClassCastException at lookup.
   */
  @NonNull
  public final LinearLayout contentContainer;

  public ListitemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BranchLineContainerView branchLineContainer,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.branchLineContainer = branchLineContainer;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.listitem_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.branchLineContainer;
      BranchLineContainerView branchLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchLineContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The returned binding holds the same root that inflate may already have added to parent.
      return new ListitemCommentBinding((ConstraintLayout) rootView, branchLineContainer, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
