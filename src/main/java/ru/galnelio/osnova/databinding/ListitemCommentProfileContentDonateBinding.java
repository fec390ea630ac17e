/*
 * Binds listitem_comment_profile_content_donate, a ConstraintLayout with a single
 * MaterialTextView. inflate creates it detached, attaches it to parent only when attachToParent is
 * true and returns what bind builds.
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

public final class ListitemCommentProfileContentDonateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView donateText;

  public ListitemCommentProfileContentDonateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView donateText) {
    this.rootView = rootView;
    this.donateText = donateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentProfileContentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_comment_profile_content_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentProfileContentDonateBinding bind(@NonNull View rootView) {
    int id;
    // There is only one child, so a break here leaves id at R.id.donateText and any missing-view
    // message names donateText.
    missingId: {
      id = R.id.donateText;
      MaterialTextView donateText = ViewBindings.findChildViewById(rootView, id);
      if (donateText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the child lookup, so a missing donateText is reported
      // before a wrong root type.
      return new ListitemCommentProfileContentDonateBinding((ConstraintLayout) rootView, donateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
