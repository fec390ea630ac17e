package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.scrollview.TwoWayNestedScrollView;

public final class WidgetBlockCodeBinding implements ViewBinding {
  public final MaterialTextView codeText;

  public final TwoWayNestedScrollView scrollView;

  /**
   * Code text precedes the scroll view. Their types differ, so a swapped call fails to compile.
   */
  public WidgetBlockCodeBinding(ConstraintLayout rootView,
      MaterialTextView codeText, TwoWayNestedScrollView scrollView) {
    this.codeText = codeText;
    this.scrollView = scrollView;
  }
}
