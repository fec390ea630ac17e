/*
 * Binds widget_block_code: a ConstraintLayout root holding a MaterialTextView codeText and a
 * TwoWayNestedScrollView scrollView. inflate creates the tree and calls bind, which finds codeText
 * and then scrollView and returns them with the root. If either is missing, bind throws a
 * NullPointerException naming the first id it could not find.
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

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.scrollview.TwoWayNestedScrollView;
import ru.galnelio.osnova.R;

public final class WidgetBlockCodeBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final MaterialTextView codeText;

  public final TwoWayNestedScrollView scrollView;

  public WidgetBlockCodeBinding(ConstraintLayout rootView,
      MaterialTextView codeText, TwoWayNestedScrollView scrollView) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached during inflation, so parent only shapes its LayoutParams;
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.widget_block_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers descendants of rootView, not just its direct children, so a nested
      // codeText is still found.
      id = R.id.codeText;
      MaterialTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TwoWayNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new WidgetBlockCodeBinding((ConstraintLayout) rootView, codeText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
