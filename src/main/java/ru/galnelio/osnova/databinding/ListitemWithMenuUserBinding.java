/*
 * Binds the listitem_with_menu_user layout: a ConstraintLayout root with a MaterialCardView, two
 * AppCompatImageView children and one MaterialTextView. inflate creates the tree and calls bind.
 * bind looks up card, avatar, name and menu in that order, stops at the first null and reports its
 * resource name, or else returns the binding with every field set. Callers reach the root through
 * getRoot and the children through the public final fields.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemWithMenuUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final AppCompatImageView menu;

  private ListitemWithMenuUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView avatar,
      @NonNull MaterialTextView name, @NonNull AppCompatImageView menu) {
    this.rootView = rootView;
    this.card = card;
    this.avatar = avatar;
    this.name = name;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWithMenuUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so that the binding is built the same way whether or not the root is
    // added to parent.
    View root = inflater.inflate(R.layout.listitem_with_menu_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWithMenuUserBinding bind(@NonNull View rootView) {
    int id;
    // For example, if card and avatar resolve but name does not, the break leaves id as R.id.name
    // and menu is never looked up.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ListitemWithMenuUserBinding((ConstraintLayout) rootView, card, avatar, name, menu);
    }
    // The fixed prefix is followed by the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
