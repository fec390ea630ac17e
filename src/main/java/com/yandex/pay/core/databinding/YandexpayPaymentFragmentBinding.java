/*
 * Binds four child views of one layout to typed fields. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind checks each id in order
 * and throws a NullPointerException naming the first one missing; only after every lookup succeeds
 * does it cast the root to ConstraintLayout.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R$id;
import com.yandex.pay.core.R$layout;
import com.yandex.pay.core.ui.views.CardItemView;
import com.yandex.pay.core.ui.views.CheckoutButton;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemView cardItemView;

  @NonNull
  public final CheckoutButton checkoutButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView infoText;

  private YandexpayPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemView cardItemView, @NonNull CheckoutButton checkoutButton,
      @NonNull HeaderView headerView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.cardItemView = cardItemView;
    this.checkoutButton = checkoutButton;
    this.headerView = headerView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters come only from the layout itself, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the parent's layout parameters while leaving
    // attachment under the caller's control. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R$layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so with R$id.u and R$id.I both absent the message reports
      // R$id.u.
      id = R$id.k;
      CardItemView cardItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardItemView == null) {
        break missingId;
      }

      id = R$id.u;
      CheckoutButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R$id.H;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R$id.I;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only when all
      // four children were found.
      return new YandexpayPaymentFragmentBinding((ConstraintLayout) rootView, cardItemView,
          checkoutButton, headerView, infoText);
    }
    // getResourceName maps the failing id back to its name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
