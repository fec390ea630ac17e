/*
 * Binds a layout that consists of a single TextView. inflate inflates it detached, attaches it to
 * parent on request and calls bind, which casts the root and stores it twice.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class WidgetLceCenterEmptyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView messageText;

  public WidgetLceCenterEmptyBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLceCenterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_lce_center_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLceCenterEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens here: messageText is the root view itself, so rootView and
    // messageText always refer to the same TextView object, and text set through either shows in
    // the same place.
    TextView messageText = (TextView) rootView;
    return new WidgetLceCenterEmptyBinding((TextView) rootView, messageText);
  }
}
