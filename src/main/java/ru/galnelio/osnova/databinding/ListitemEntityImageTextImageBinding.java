/*
 * Wraps a ConstraintLayout list-item root with no child references, so the binding offers only
 * that root through getRoot.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemEntityImageTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListitemEntityImageTextImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntityImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater only derives layout params from parent;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.listitem_entity_image_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntityImageTextImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so null is rejected here. A
    // non-ConstraintLayout root throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListitemEntityImageTextImageBinding((ConstraintLayout) rootView);
  }
}
