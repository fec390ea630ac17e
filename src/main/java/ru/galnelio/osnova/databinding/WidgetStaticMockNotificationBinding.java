/*
 * Binds widget_static_mock_notification: a ConstraintLayout root with five plain views found by
 * id. inflate creates the layout and passes the root to bind, which looks them up in field order
 * and throws a NullPointerException naming the first missing id. mockBlock1 comes from mock_block,
 * and mockBlock2 to mockBlock5 come from mock_text_line_1 to mock_text_line_4.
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

import ru.galnelio.osnova.R;

public final class WidgetStaticMockNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from mock_block, the one id without a line number.
   */
  @NonNull
  public final View mockBlock1;

  /**
   * Filled from mock_text_line_1, so each later field number is one higher than its id number; for
   * example, mockBlock5 holds mock_text_line_4.
   */
  @NonNull
  public final View mockBlock2;

  @NonNull
  public final View mockBlock3;

  @NonNull
  public final View mockBlock4;

  @NonNull
  public final View mockBlock5;

  private WidgetStaticMockNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mockBlock1, @NonNull View mockBlock2, @NonNull View mockBlock3,
      @NonNull View mockBlock4, @NonNull View mockBlock5) {
    this.rootView = rootView;
    this.mockBlock1 = mockBlock1;
    this.mockBlock2 = mockBlock2;
    this.mockBlock3 = mockBlock3;
    this.mockBlock4 = mockBlock4;
    this.mockBlock5 = mockBlock5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStaticMockNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStaticMockNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than parent because attach is false; attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.widget_static_mock_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStaticMockNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If mock_text_line_2 is absent, mock_block and mock_text_line_1 are found first and the
    // message names mock_text_line_2.
    missingId: {
      id = R.id.mock_block;
      View mockBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock1 == null) {
        break missingId;
      }

      id = R.id.mock_text_line_1;
      View mockBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock2 == null) {
        break missingId;
      }

      id = R.id.mock_text_line_2;
      View mockBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock3 == null) {
        break missingId;
      }

      id = R.id.mock_text_line_3;
      View mockBlock4 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock4 == null) {
        break missingId;
      }

      id = R.id.mock_text_line_4;
      View mockBlock5 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock5 == null) {
        break missingId;
      }

      // Casting the root after all five lookups means a missing view is reported before a root
      // that is not a ConstraintLayout, which throws ClassCastException here.
      return new WidgetStaticMockNotificationBinding((ConstraintLayout) rootView, mockBlock1,
          mockBlock2, mockBlock3, mockBlock4, mockBlock5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
