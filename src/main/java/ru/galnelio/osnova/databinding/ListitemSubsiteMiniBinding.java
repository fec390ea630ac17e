/*
 * Binds the listitem_subsite_mini layout: a ConstraintLayout root holding an AvatarView, two
 * MaterialTextView fields and an AppCompatImageView, each located by ID. inflate creates the tree
 * without attaching it, optionally adds it to the parent, then delegates to bind. bind resolves
 * the four children in declaration order and builds the binding only if all are present. The
 * binding holds no state beyond these final references, so one instance stays tied to the single
 * tree it was bound to.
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

import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.osnova.R;

public final class ListitemSubsiteMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MaterialTextView nameView;

  @NonNull
  public final AppCompatImageView reactionView;

  @NonNull
  public final MaterialTextView donationView;

  private ListitemSubsiteMiniBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull MaterialTextView nameView, @NonNull AppCompatImageView reactionView,
      @NonNull MaterialTextView donationView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.reactionView = reactionView;
    this.donationView = donationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSubsiteMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_subsite_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reused here so that inflated trees and externally supplied trees go through the same
    // ID checks.
    return bind(root);
  }

  @NonNull
  public static ListitemSubsiteMiniBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any missing view: each break skips the constructor
    // and drops to the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the result takes the variable's type; a view with this ID
      // but another class fails with ClassCastException at this assignment.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameView;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.reactionView;
      AppCompatImageView reactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionView == null) {
        break missingId;
      }

      id = R.id.donationView;
      MaterialTextView donationView = ViewBindings.findChildViewById(rootView, id);
      if (donationView == null) {
        break missingId;
      }

      return new ListitemSubsiteMiniBinding((ConstraintLayout) rootView, avatar, nameView,
          reactionView, donationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
