/*
 * Gives the card-entry screen typed access to ten views under a ConstraintLayout root, from the
 * header and title down to the three custom input views and the bind button. A caller can use the
 * one-argument inflate to get a detached root, or the three-argument form to attach it, and both
 * end in bind. bind resolves the ten children one after another and builds the binding only if all
 * of them are found; otherwise it throws, naming the first absent id. The input fields are typed
 * to their project widget classes, not to plain View.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.BindCardButton;
import com.yandex.pay.core.ui.views.CardNumberInput;
import com.yandex.pay.core.ui.views.CvnInput;
import com.yandex.pay.core.ui.views.ExpirationDateInput;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayBindCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BindCardButton bindCardButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardNumberInput cardNumberInput;

  @NonNull
  public final Space cardNumberSpace;

  @NonNull
  public final CvnInput cvnInput;

  @NonNull
  public final TextView cvnLabel;

  @NonNull
  public final ExpirationDateInput expirationDateInput;

  @NonNull
  public final Space expirationSpace;

  @NonNull
  public final HeaderView header;

  private YandexpayBindCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BindCardButton bindCardButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView title, @NonNull CardNumberInput cardNumberInput,
      @NonNull Space cardNumberSpace, @NonNull CvnInput cvnInput, @NonNull TextView cvnLabel,
      @NonNull ExpirationDateInput expirationDateInput, @NonNull Space expirationSpace,
      @NonNull HeaderView header) {
    this.rootView = rootView;
    this.bindCardButton = bindCardButton;
    this.contentLayout = contentLayout;
    this.title = title;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberSpace = cardNumberSpace;
    this.cvnInput = cvnInput;
    this.cvnLabel = cvnLabel;
    this.expirationDateInput = expirationDateInput;
    this.expirationSpace = expirationSpace;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayBindCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayBindCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand,
    // and that throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.yandexpay_bind_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayBindCardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below and the first failure wins. For example, if both cvn_input
    // and header are missing, only cvn_input is reported.
    missingId: {
      BindCardButton bindCardButton = ViewBindings.findChildViewById(rootView, R.id.bind_card_button);
      if (bindCardButton == null) {
        id = R.id.bind_card_button;
        break missingId;
      }

      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        id = R.id.content_layout;
        break missingId;
      }

      // The title field comes from the bind_card_title id, so a missing title shows up in the
      // exception as bind_card_title.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.bind_card_title);
      if (title == null) {
        id = R.id.bind_card_title;
        break missingId;
      }

      CardNumberInput cardNumberInput = ViewBindings.findChildViewById(rootView, R.id.card_number_input);
      if (cardNumberInput == null) {
        id = R.id.card_number_input;
        break missingId;
      }

      // The two Space views are required too: removing either one from the layout makes bind
      // throw, even though neither holds any content.
      Space cardNumberSpace = ViewBindings.findChildViewById(rootView, R.id.card_number_space);
      if (cardNumberSpace == null) {
        id = R.id.card_number_space;
        break missingId;
      }

      CvnInput cvnInput = ViewBindings.findChildViewById(rootView, R.id.cvn_input);
      if (cvnInput == null) {
        id = R.id.cvn_input;
        break missingId;
      }

      TextView cvnLabel = ViewBindings.findChildViewById(rootView, R.id.cvn_label);
      if (cvnLabel == null) {
        id = R.id.cvn_label;
        break missingId;
      }

      ExpirationDateInput expirationDateInput = ViewBindings.findChildViewById(rootView, R.id.expiration_date_input);
      if (expirationDateInput == null) {
        id = R.id.expiration_date_input;
        break missingId;
      }

      Space expirationSpace = ViewBindings.findChildViewById(rootView, R.id.expiration_space);
      if (expirationSpace == null) {
        id = R.id.expiration_space;
        break missingId;
      }

      HeaderView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout, which matches the type
      // getRoot declares; any other root type throws ClassCastException.
      return new YandexpayBindCardFragmentBinding((ConstraintLayout) rootView, bindCardButton,
          contentLayout, title, cardNumberInput, cardNumberSpace, cvnInput, cvnLabel,
          expirationDateInput, expirationSpace, header);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
