/*
 * Binds an onboarding banner list item with a ConstraintLayout root, requiring a hide-block frame,
 * a settings card, its icon and a title text. bind checks them in that order and throws at the
 * first missing id. The binding keeps the first three as fields; the title text must exist but is
 * not exposed. inflate creates the item from its layout and then binds it.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class ListitemBannerOnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonHideBlock;

  @NonNull
  public final MaterialCardView settingsButton;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * titleText is received but not stored, so only buttonHideBlock, settingsButton and settingsIcon
   * are reachable from outside.
   */
  private ListitemBannerOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonHideBlock, @NonNull MaterialCardView settingsButton,
      @NonNull AppCompatImageView settingsIcon, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.buttonHideBlock = buttonHideBlock;
    this.settingsButton = settingsButton;
    this.settingsIcon = settingsIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBannerOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. The addView below runs
    // only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_banner_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBannerOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonHideBlock;
      FrameLayout buttonHideBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideBlock == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialCardView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // titleText is still required: a layout without it makes bind throw, even though no field
      // holds it afterwards.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout.
      return new ListitemBannerOnboardingBinding((ConstraintLayout) rootView, buttonHideBlock,
          settingsButton, settingsIcon, titleText);
    }
    // For example, if settingsIcon is absent, id holds R.id.settingsIcon and the message ends with
    // id/settingsIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
