/*
 * Wraps the view_mock_blog layout, whose root is a LinearLayout; no child views are referenced by
 * ID, so the binding carries only the root.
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

public final class ViewMockBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMockBlogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMockBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mock_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMockBlogBinding bind(@NonNull View rootView) {
    // With no children to look up, bind's only check is this explicit null test, which reports the
    // parameter name rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ViewMockBlogBinding((LinearLayout) rootView);
  }
}
