/*
 * Binds listitem_entity_text_title, a layout made of a single AppCompatTextView that serves as
 * both rootView and title. inflate builds it detached, adds it to parent only when asked and
 * delegates to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemEntityTextTitleBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  public ListitemEntityTextTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemEntityTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_entity_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemEntityTextTitleBinding bind(@NonNull View rootView) {
    // This null check takes the place of the missing-ID error used by bindings that have children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // title and rootView are one object; a root that is not an AppCompatTextView fails with
    // ClassCastException.
    AppCompatTextView title = (AppCompatTextView) rootView;
    return new ListitemEntityTextTitleBinding((AppCompatTextView) rootView, title);
  }
}
