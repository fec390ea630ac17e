/*
 * Binds the mention list item layout: inflate() creates the view tree from the layout resource and
 * bind() looks up the avatar image, the card and the text view inside a root, then wraps them
 * together with that root. When a child is missing, bind() throws and names the first missing ID,
 * checked in the order avatar, card, text.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.galnelio.osnova.R;

public final class ListitemMentionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatar;

  public final MaterialCardView card;

  public final AppCompatTextView text;

  private ListitemMentionBinding(ConstraintLayout rootView,
      ShapeableImageView avatar, MaterialCardView card,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListitemMentionBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ListitemMentionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always attaches nothing itself and adds the view afterward; the parent is still
    // passed so its layout params apply. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemMentionBinding bind(View rootView) {
    int id;
    // id always holds the last ID looked up, so when a lookup fails and the block is left, the
    // error message names exactly that view.
    missingId: {
      id = R.id.t6;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.u6;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.v6;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type raises
      // ClassCastException here.
      return new ListitemMentionBinding((ConstraintLayout) rootView, avatar, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
