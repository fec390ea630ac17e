/*
 * Wraps the listitem_blocked_user_placeholder layout, whose LinearLayout root has no bound
 * children, so the binding carries only the root. inflate creates it detached, adds it to parent
 * when asked and hands it to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.R;

public final class ListitemBlockedUserPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemBlockedUserPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBlockedUserPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_blocked_user_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBlockedUserPlaceholderBinding bind(@NonNull View rootView) {
    // There are no children whose ID could be reported, so a null root is rejected with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Fails with ClassCastException if the layout root is not a LinearLayout.
    return new ListitemBlockedUserPlaceholderBinding((LinearLayout) rootView);
  }
}
