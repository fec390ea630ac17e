package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_post.view.PostHeaderView;

/**
 * Binds a single PostHeaderView; no separate root field is held.
 */
public final class ListitemPostFeedHeaderBinding implements ViewBinding {
  public final PostHeaderView header;

  public ListitemPostFeedHeaderBinding(PostHeaderView header) {
    this.header = header;
  }
}
