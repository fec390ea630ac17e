/*
 * Looks up the CVN field's label and EditText under a host ViewGroup into which the layout content
 * is inflated. inflate needs a non-null host and binds against that host, so the binding's root is
 * the caller's view. bind reports the first of cvn_input_label and cvn_edit_text that it cannot
 * find.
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
 * This class contains references to the CVN input component:
 * - label
 * - edit text for the CVN.
 */
public final class YandexpayCvnInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  private YandexpayCvnInputBinding(@NonNull View rootView, @NonNull TextView label,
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
  public static YandexpayCvnInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the content lands inside the host before
    // bind searches it.
    inflater.inflate(R.layout.yandexpay_cvn_input, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCvnInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, R.id.cvn_input_label);
      if (label == null) {
        id = R.id.cvn_input_label;
        break missingId;
      }

      EditText input = ViewBindings.findChildViewById(rootView, R.id.cvn_edit_text);
      if (input == null) {
        id = R.id.cvn_edit_text;
        break missingId;
      }

      // No cast is needed: the root type is View, matching whatever host was passed in.
      return new YandexpayCvnInputBinding(rootView, label, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
