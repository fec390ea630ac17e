/*
 * Connects the listitem_comment_profile_header layout to code: inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up the title, avatar, name and date
 * views and stores them with the root in one object whose fields never change. Callers read those
 * public fields to set content and use getRoot to place the tree.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemCommentProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView date;

  private ListitemCommentProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull AppCompatImageView avatar,
      @NonNull MaterialTextView name, @NonNull MaterialTextView date) {
    this.rootView = rootView;
    this.title = title;
    this.avatar = avatar;
    this.name = name;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params suited to it. Attaching is
    // always done by the check below, which calls addView on parent, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_comment_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path. Since id holds
    // the last ID tried, the error names the first missing view in lookup order.
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListitemCommentProfileHeaderBinding((ConstraintLayout) rootView, title, avatar,
          name, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
