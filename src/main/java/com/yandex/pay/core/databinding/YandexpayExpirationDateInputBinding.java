/*
 * Looks up the expiration-date field's label and EditText under a host ViewGroup that receives the
 * inflated layout content. inflate refuses a null host, attaches the content, then binds against
 * the host, so getRoot is the caller's view. bind checks expiration_date_label before
 * expiration_date_edit_text and throws for the first one absent, with a message built from the
 * id's resource name.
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
 * This class contains references to the expiration date input component:
 * - label
 * - edit text for the expiration date.
 */
public final class YandexpayExpirationDateInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  private YandexpayExpirationDateInputBinding(@NonNull View rootView, @NonNull TextView label,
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
  public static YandexpayExpirationDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent here, so the caller must not add it again; the returned
    // binding's root is parent itself.
    inflater.inflate(R.layout.yandexpay_expiration_date_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayExpirationDateInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, R.id.expiration_date_label);
      if (label == null) {
        id = R.id.expiration_date_label;
        break missingId;
      }

      EditText input = ViewBindings.findChildViewById(rootView, R.id.expiration_date_edit_text);
      if (input == null) {
        id = R.id.expiration_date_edit_text;
        break missingId;
      }

      return new YandexpayExpirationDateInputBinding(rootView, label, input);
    }
    // Reached only through a break; the resource name ends in the entry name, so when only the
    // edit text is missing the message ends with id/expiration_date_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
