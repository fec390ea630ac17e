/*
 * Binds a FrameLayout container wrapping one EditText named input. inflate always inflates
 * detached, so parent only provides layout params; it adds the root to parent if requested and
 * passes it to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.osnova.R;

public final class WidgetLoginEdittextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText input;

  public WidgetLoginEdittextBinding(@NonNull FrameLayout container, @NonNull EditText input) {
    this.container = container;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static WidgetLoginEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent leads to a NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_login_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Only one required child exists, so id can only hold R.id.input when the exception is thrown;
    // the cast to FrameLayout happens only after the lookup succeeds.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new WidgetLoginEdittextBinding((FrameLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
