/*
 * Maps the listitem_block layout, a FrameLayout root that contains a content FrameLayout and a
 * SimpleTextView, to typed fields. The root itself is exposed twice, as rootView and as frame, and
 * is taken by cast rather than looked up. The two-argument inflate does this inline, while the
 * three-argument inflate defers to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class ListitemBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Always the same object as rootView, since both are set from the one root.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SimpleTextView textView;

  public ListitemBlockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout frame, @NonNull SimpleTextView textView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.frame = frame;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.listitem_block, parent, false);
    int id;
    missingId: {
      id = R.id.content_frame;
      // findChildViewById searches the root's descendants and skips the root itself, which is why
      // frame, the root, is obtained by cast instead of by ID.
      FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Here the cast runs after the content_frame lookup, so a missing content_frame is reported
      // before a root of the wrong class is detected.
      FrameLayout frame = (FrameLayout) root;

      id = R.id.text_view;
      SimpleTextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      return new ListitemBlockBinding((FrameLayout) root, contentFrame, frame, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListitemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind casts first, so a root that is not a FrameLayout throws ClassCastException even when
      // content_frame is missing, unlike the two-argument inflate.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.text_view;
      SimpleTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListitemBlockBinding((FrameLayout) rootView, contentFrame, frame, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
