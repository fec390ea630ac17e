/*
 * Binds the widget_mock_comment_voter layout: a ConstraintLayout root plus two child views typed
 * only as View, so callers get no widget-specific methods on them. inflate builds the tree, and
 * bind resolves both ids in order, throwing a NullPointerException that names the first missing
 * one.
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

public final class WidgetMockCommentVoterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View nameShort;

  @NonNull
  public final View nameLong;

  private WidgetMockCommentVoterBinding(@NonNull ConstraintLayout rootView, @NonNull View nameShort,
      @NonNull View nameLong) {
    this.rootView = rootView;
    this.nameShort = nameShort;
    this.nameLong = nameLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMockCommentVoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_mock_comment_voter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMockCommentVoterBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup failed. If nameShort is found but nameLong is not, the break leaves
    // id equal to R.id.nameLong and the message names nameLong.
    missingId: {
      id = R.id.nameShort;
      View nameShort = ViewBindings.findChildViewById(rootView, id);
      if (nameShort == null) {
        break missingId;
      }

      id = R.id.nameLong;
      View nameLong = ViewBindings.findChildViewById(rootView, id);
      if (nameLong == null) {
        break missingId;
      }

      return new WidgetMockCommentVoterBinding((ConstraintLayout) rootView, nameShort, nameLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
