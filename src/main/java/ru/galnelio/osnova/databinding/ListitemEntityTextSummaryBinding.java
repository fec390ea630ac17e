/*
 * Binds listitem_entity_text_summary, whose whole layout is one TextView exposed as both rootView
 * and summary. inflate creates it detached, adds it to parent when asked and calls bind.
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

public final class ListitemEntityTextSummaryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView summary;

  public ListitemEntityTextSummaryBinding(@NonNull TextView rootView, @NonNull TextView summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntityTextSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_entity_text_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntityTextSummaryBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure reported with a
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same instance as the root; a root that is not a TextView throws ClassCastException here.
    TextView summary = (TextView) rootView;
    return new ListitemEntityTextSummaryBinding((TextView) rootView, summary);
  }
}
