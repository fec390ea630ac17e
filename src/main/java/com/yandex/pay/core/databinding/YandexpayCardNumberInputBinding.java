/*
 * Resolves the card number field's label TextView and EditText inside a host ViewGroup that the
 * layout content is inflated into. inflate refuses a null host, attaches the content and binds
 * against the host, so getRoot returns the caller's view rather than a new one. bind reports the
 * first of the two ids it fails to find.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

/**
 * This class contains references to the card number input component.
 */
public final class YandexpayCardNumberInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  private YandexpayCardNumberInputBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.label = label;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against callers that pass null despite the annotation, failing with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_card_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCardNumberInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, R.id.card_number_label);
      if (label == null) {
        id = R.id.card_number_label;
        break missingId;
      }

      // This is reached only when the label was found, so if both views are missing the exception
      // names card_number_label.
      EditText input = ViewBindings.findChildViewById(rootView, R.id.card_number_edit_text);
      if (input == null) {
        id = R.id.card_number_edit_text;
        break missingId;
      }

      return new YandexpayCardNumberInputBinding(rootView, label, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
