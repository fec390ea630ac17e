/*
 * Binds an offline banner list item with a ConstraintLayout root. bind checks five ids in order:
 * the button card, its icon, the button title, the summary text and the title text. It throws,
 * naming the first id it cannot find. Only the button and its icon are kept as fields; the three
 * text views are required but not exposed. inflate creates the item and delegates to bind.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemBannerOfflineBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView button;

  @NonNull
  public final AppCompatImageView buttonIcon;

  /**
   * Accepts the three text views but assigns only button and buttonIcon, so callers cannot reach
   * buttonTitle, summaryText or titleText through this binding.
   */
  private ListitemBannerOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView button, @NonNull AppCompatImageView buttonIcon,
      @NonNull MaterialTextView buttonTitle, @NonNull MaterialTextView summaryText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonIcon = buttonIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBannerOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. A true attachToParent then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.listitem_banner_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBannerOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialCardView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      // The resource id is button_title, with an underscore, while the local is buttonTitle. A
      // rename in the layout must match the id form, not the variable name.
      id = R.id.button_title;
      MaterialTextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.summaryText;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new ListitemBannerOfflineBinding((ConstraintLayout) rootView, button, buttonIcon,
          buttonTitle, summaryText, titleText);
    }
    // For example, when summaryText is absent, the message ends with id/summaryText, and the later
    // titleText check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
