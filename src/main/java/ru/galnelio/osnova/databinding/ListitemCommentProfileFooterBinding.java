package ru.galnelio.osnova.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView;

/**
 * Binds a FrameLayout root and a CommentFooterView, both given to the constructor. Nothing is
 * inflated here.
 */
public final class ListitemCommentProfileFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommentFooterView footerView;

  public ListitemCommentProfileFooterBinding(@NonNull FrameLayout rootView,
      @NonNull CommentFooterView footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
