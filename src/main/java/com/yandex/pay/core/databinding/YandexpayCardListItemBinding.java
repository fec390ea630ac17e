/*
 * Wraps one row of the cards list, a ConstraintLayout root holding a single CardItemView. The
 * three-argument inflate can size the row from a parent without attaching it. bind then requires
 * the card_item child and returns a binding whose root is the row.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.CardItemView;

public final class YandexpayCardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemView cardItem;

  private YandexpayCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemView cardItem) {
    this.rootView = rootView;
    this.cardItem = cardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // parent's type, while leaving the adding to the caller or to the branch below.
    View root = inflater.inflate(R.layout.yandexpay_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayCardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      CardItemView cardItem = ViewBindings.findChildViewById(rootView, R.id.card_item);
      if (cardItem == null) {
        id = R.id.card_item;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new YandexpayCardListItemBinding((ConstraintLayout) rootView, cardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
