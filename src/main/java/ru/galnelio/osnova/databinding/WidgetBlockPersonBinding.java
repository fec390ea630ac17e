package ru.galnelio.osnova.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.feature_text_parser_api.views.SimpleTextView;

public final class WidgetBlockPersonBinding implements ViewBinding {
  public final AvatarView avatar;

  public final SimpleTextView name;

  public final SimpleTextView subtitle;

  /**
   * Name precedes subtitle. Both are SimpleTextView, so a swapped call compiles silently.
   */
  public WidgetBlockPersonBinding(ConstraintLayout rootView, AvatarView avatar,
      SimpleTextView name, SimpleTextView subtitle) {
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
  }
}
