/*
 * Binds widget_static_mock_comment: a ConstraintLayout root with eight plain views, each found by
 * id. inflate creates the layout and delegates to bind, which looks them up in field order and
 * throws a NullPointerException naming the first missing id. The numbered fields do not match the
 * ids one for one: mockBlock1 comes from mock_block, mockBlock2 to mockBlock6 from
 * mock_comment_line_1 to mock_comment_line_5, and mockBlock7 and mockBlock8 from mock_text_line_1
 * and mock_text_line_2.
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

public final class WidgetStaticMockCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from mock_block; it is the only field whose id has no line number.
   */
  @NonNull
  public final View mockBlock1;

  /**
   * Filled from mock_comment_line_1, so each comment-line field number is one higher than its id
   * number.
   */
  @NonNull
  public final View mockBlock2;

  @NonNull
  public final View mockBlock3;

  @NonNull
  public final View mockBlock4;

  @NonNull
  public final View mockBlock5;

  @NonNull
  public final View mockBlock6;

  /**
   * Filled from mock_text_line_1; the text-line ids restart at 1 after the five comment lines.
   */
  @NonNull
  public final View mockBlock7;

  @NonNull
  public final View mockBlock8;

  private WidgetStaticMockCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mockBlock1, @NonNull View mockBlock2, @NonNull View mockBlock3,
      @NonNull View mockBlock4, @NonNull View mockBlock5, @NonNull View mockBlock6,
      @NonNull View mockBlock7, @NonNull View mockBlock8) {
    this.rootView = rootView;
    this.mockBlock1 = mockBlock1;
    this.mockBlock2 = mockBlock2;
    this.mockBlock3 = mockBlock3;
    this.mockBlock4 = mockBlock4;
    this.mockBlock5 = mockBlock5;
    this.mockBlock6 = mockBlock6;
    this.mockBlock7 = mockBlock7;
    this.mockBlock8 = mockBlock8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStaticMockCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStaticMockCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root for bind; parent gives layout
    // params only, and attachToParent set to true needs it non-null.
    View root = inflater.inflate(R.layout.widget_static_mock_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStaticMockCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If mock_comment_line_3 is absent, the first three lookups succeed, the block exits at the
    // fourth, and the message names mock_comment_line_3 even if later ids are missing too.
    missingId: {
      id = R.id.mock_block;
      // Every result is typed as plain View, so these lookups fail only on absence, never on the
      // view's class.
      View mockBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock1 == null) {
        break missingId;
      }

      id = R.id.mock_comment_line_1;
      View mockBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock2 == null) {
        break missingId;
      }

      id = R.id.mock_comment_line_2;
      View mockBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock3 == null) {
        break missingId;
      }

      id = R.id.mock_comment_line_3;
      View mockBlock4 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock4 == null) {
        break missingId;
      }

      id = R.id.mock_comment_line_4;
      View mockBlock5 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock5 == null) {
        break missingId;
      }

      id = R.id.mock_comment_line_5;
      View mockBlock6 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock6 == null) {
        break missingId;
      }

      id = R.id.mock_text_line_1;
      View mockBlock7 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock7 == null) {
        break missingId;
      }

      id = R.id.mock_text_line_2;
      View mockBlock8 = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock8 == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new WidgetStaticMockCommentBinding((ConstraintLayout) rootView, mockBlock1, mockBlock2,
          mockBlock3, mockBlock4, mockBlock5, mockBlock6, mockBlock7, mockBlock8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
