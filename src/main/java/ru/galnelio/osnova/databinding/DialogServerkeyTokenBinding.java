/*
 * Binds the dialog_serverkey_token layout, exposing a single text field and its surrounding input
 * layout on a LinearLayoutCompat root. The inflate overloads create the view tree and defer to
 * bind. bind resolves both IDs and either builds the instance or throws naming the first missing
 * one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.galnelio.osnova.R;

public final class DialogServerkeyTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final TextInputEditText keyInput;

  @NonNull
  public final TextInputLayout keyLayout;

  @NonNull
  public static DialogServerkeyTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerkeyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout params from parent; the
    // separate addView then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_serverkey_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerkeyTokenBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.key_input;
      TextInputEditText keyInput = ViewBindings.findChildViewById(rootView, id);
      if (keyInput == null) {
        break missingId;
      }

      id = R.id.key_layout;
      TextInputLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new DialogServerkeyTokenBinding((LinearLayoutCompat) rootView, keyInput, keyLayout);
    }
    // Example: with key_input present and key_layout absent, id is still R.id.key_layout here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogServerkeyTokenBinding(@NonNull LinearLayoutCompat root,
      @NonNull TextInputEditText keyInput, @NonNull TextInputLayout keyLayout) {
    this.root = root;
    this.keyInput = keyInput;
    this.keyLayout = keyLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

}
