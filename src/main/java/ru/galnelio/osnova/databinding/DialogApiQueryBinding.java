/*
 * Binds the dialog_api_query layout: a ConstraintLayout root with positive and negative buttons, a
 * text input and the layout that wraps it. inflate creates the tree and hands it to bind. bind
 * looks up the four children in order inside a labelled block and names the first missing one in
 * the exception.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.galnelio.osnova.R;

public final class DialogApiQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final TextInputEditText queryInput;

  @NonNull
  public final TextInputLayout queryInputLayout;

  private DialogApiQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull TextInputEditText queryInput, @NonNull TextInputLayout queryInputLayout) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.queryInput = queryInput;
    this.queryInputLayout = queryInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApiQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView is called only when attachToParent is true,
    // and then a null parent throws.
    View root = inflater.inflate(R.layout.dialog_api_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApiQueryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so the error names the exact missing view. Order is
      // positive_button, negative_button, query_input, query_input_layout.
      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.query_input;
      // The result is cast to TextInputEditText; a plain EditText with this id throws
      // ClassCastException instead of breaking out.
      TextInputEditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      // Looked up separately from query_input even though one usually sits inside the other,
      // because the lookup searches the whole subtree under the root.
      id = R.id.query_input_layout;
      TextInputLayout queryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (queryInputLayout == null) {
        break missingId;
      }

      return new DialogApiQueryBinding((ConstraintLayout) rootView, positiveButton, negativeButton,
          queryInput, queryInputLayout);
    }
    // Only reached when a lookup returned null. For example, if query_input_layout is missing, the
    // three earlier views resolve and the message names query_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
