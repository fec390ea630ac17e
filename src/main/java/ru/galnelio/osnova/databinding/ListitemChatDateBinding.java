/*
 * Binds listitem_chat_date, whose whole layout is one MaterialTextView, so rootView and dateText
 * refer to the same view. inflate inflates detached, adds the root to parent when asked and
 * delegates to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class ListitemChatDateBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  /**
   * The same instance as rootView, so setting text on either changes the one view.
   */
  @NonNull
  public final MaterialTextView dateText;

  public ListitemChatDateBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChatDateBinding bind(@NonNull View rootView) {
    // There are no children to find, so the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class throws ClassCastException here.
    MaterialTextView dateText = (MaterialTextView) rootView;
    return new ListitemChatDateBinding((MaterialTextView) rootView, dateText);
  }
}
