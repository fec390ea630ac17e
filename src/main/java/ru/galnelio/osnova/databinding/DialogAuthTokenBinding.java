/*
 * Inflates or wraps the dialog_auth_token layout and exposes its two text fields and their input
 * layouts through typed fields on a ScrollView root. Both inflate overloads end in bind. bind
 * looks up the four views by ID in a fixed order and throws naming the first one missing;
 * otherwise it returns an instance that holds all of them.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.galnelio.osnova.R;

public final class DialogAuthTokenBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextInputEditText tokenInput;

  @NonNull
  public final TextInputLayout tokenLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public static DialogAuthTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so layout_ attributes on
    // the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthTokenBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.token_input;
      TextInputEditText tokenInput = ViewBindings.findChildViewById(rootView, id);
      if (tokenInput == null) {
        break missingId;
      }

      id = R.id.token_layout;
      TextInputLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_layout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new DialogAuthTokenBinding((ScrollView) rootView, tokenInput, tokenLayout, secondInput,
          secondLayout);
    }
    // id still holds the ID of the lookup that failed: if token_input is found but token_layout is
    // not, the message carries token_layout's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogAuthTokenBinding(@NonNull ScrollView root, @NonNull TextInputEditText tokenInput,
      @NonNull TextInputLayout tokenLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondLayout) {
    this.root = root;
    this.tokenInput = tokenInput;
    this.tokenLayout = tokenLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

}
