/*
 * Wraps widget_block_list, whose root is a LinearLayoutCompat held in the list field. Binding
 * needs no child lookups, only a null check and a cast.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class WidgetBlockListBinding implements ViewBinding {
  public final LinearLayoutCompat list;

  public WidgetBlockListBinding(LinearLayoutCompat list) {
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return list;
  }

  @NonNull
  public static WidgetBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.widget_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException results if the root is not a LinearLayoutCompat.
    return new WidgetBlockListBinding((LinearLayoutCompat) rootView);
  }
}
