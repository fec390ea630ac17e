/*
 * Binds the dialog_create_link layout, exposing its link text field and the input layout around
 * it. Either inflate overload inflates the layout and passes the result to bind, which looks up
 * both views by ID and throws naming the first ID it cannot find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.galnelio.osnova.R;

public final class DialogCreateLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextInputEditText linkInput;

  @NonNull
  public final TextInputLayout linkLayout;

  @NonNull
  public static DialogCreateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true the view is then added
    // to it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_create_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLinkBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.link_input;
      TextInputEditText linkInput = ViewBindings.findChildViewById(rootView, id);
      if (linkInput == null) {
        break missingId;
      }

      id = R.id.link_layout;
      TextInputLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      // Requires the layout's top element to be a FrameLayout; the cast throws ClassCastException
      // otherwise.
      return new DialogCreateLinkBinding((FrameLayout) rootView, linkInput, linkLayout);
    }
    // Because link_input is checked first, a layout missing both views reports link_input, not
    // link_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogCreateLinkBinding(@NonNull FrameLayout root, @NonNull TextInputEditText linkInput,
      @NonNull TextInputLayout linkLayout) {
    this.root = root;
    this.linkInput = linkInput;
    this.linkLayout = linkLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

}
