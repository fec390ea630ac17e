/*
 * Binds a list-item view tree inflated from R.layout.listitem_comment_hidden: a ConstraintLayout
 * root with three plain View children, levelLine1 to levelLine3, and one MaterialTextView. inflate
 * inflates the layout without attaching it, attaches it on request, and calls bind. bind looks up
 * the four children by ID in a fixed order and returns a binding with final references to them, or
 * throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemCommentHiddenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup; levelLine2 and
   * levelLine3 are the same.
   */
  @NonNull
  public final View levelLine1;

  @NonNull
  public final View levelLine2;

  @NonNull
  public final View levelLine3;

  @NonNull
  public final MaterialTextView text;

  /**
   * Private, so an instance exists only after bind has found all four children.
   */
  private ListitemCommentHiddenBinding(@NonNull ConstraintLayout rootView, @NonNull View levelLine1,
      @NonNull View levelLine2, @NonNull View levelLine3, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.levelLine1 = levelLine1;
    this.levelLine2 = levelLine2;
    this.levelLine3 = levelLine3;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only lends layout params until the optional addView below.
    View root = inflater.inflate(R.layout.listitem_comment_hidden, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentHiddenBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, which is the one reported if its view was missing.
    int id;
    missingId: {
      id = R.id.levelLine1;
      View levelLine1 = ViewBindings.findChildViewById(rootView, id);
      if (levelLine1 == null) {
        break missingId;
      }

      // Order fixes the message. With levelLine2 and text both absent, levelLine2 is reported.
      id = R.id.levelLine2;
      View levelLine2 = ViewBindings.findChildViewById(rootView, id);
      if (levelLine2 == null) {
        break missingId;
      }

      id = R.id.levelLine3;
      View levelLine3 = ViewBindings.findChildViewById(rootView, id);
      if (levelLine3 == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListitemCommentHiddenBinding((ConstraintLayout) rootView, levelLine1, levelLine2,
          levelLine3, text);
    }
    // Resolves the int ID to its resource name, so a missing text view gives a message ending in
    // "id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
