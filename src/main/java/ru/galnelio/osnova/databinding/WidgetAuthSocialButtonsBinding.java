/*
 * Binds the social sign-in buttons layout, a ConstraintLayout holding three large cards, each with
 * an icon and a text, and three small cards, each with an icon. bind looks up all fifteen child
 * views by id in a fixed order and throws at the first one that is absent, so the layout must keep
 * every one of them. The holder exposes five of the cards as public fields. The root view is
 * passed to the constructor twice, as rootLayout and as containerLayout.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;

public final class WidgetAuthSocialButtonsBinding {
  /**
   * Holds the same view as the containerLayout argument; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public final MaterialCardView authButtonBig1;

  public final MaterialCardView authButtonBig2;

  public final MaterialCardView authButtonBig3;

  public final MaterialCardView authButtonSm1;

  public final MaterialCardView authButtonSm2;

  private WidgetAuthSocialButtonsBinding(ConstraintLayout rootLayout,
      MaterialCardView authButtonBig1,
      AppCompatImageView authButtonBig1Icon,
      MaterialTextView authButtonBig1Text,
      MaterialCardView authButtonBig2,
      AppCompatImageView authButtonBig2Icon,
      MaterialTextView authButtonBig2Text,
      MaterialCardView authButtonBig3,
      AppCompatImageView authButtonBig3Icon,
      MaterialTextView authButtonBig3Text,
      MaterialCardView authButtonSm1,
      AppCompatImageView authButtonSm1Icon,
      MaterialCardView authButtonSm2,
      AppCompatImageView authButtonSm2Icon,
      MaterialCardView authButtonSm3,
      AppCompatImageView authButtonSm3Icon, ConstraintLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.authButtonBig1 = authButtonBig1;
    this.authButtonBig2 = authButtonBig2;
    this.authButtonBig3 = authButtonBig3;
    this.authButtonSm1 = authButtonSm1;
    this.authButtonSm2 = authButtonSm2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static WidgetAuthSocialButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false resolves the root's layout params from parent;
    // adding it is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_auth_social_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetAuthSocialButtonsBinding bind(View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Each step stores the id before its lookup so the code after the block knows which view was
    // missing; skipping or reordering an assignment would report the wrong name.
    missingId: {
      id = R.id.authButtonBig1;
      MaterialCardView authButtonBig1 = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig1 == null) {
        break missingId;
      }

      id = R.id.authButtonBig1Icon;
      AppCompatImageView authButtonBig1Icon = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig1Icon == null) {
        break missingId;
      }

      id = R.id.authButtonBig1Text;
      MaterialTextView authButtonBig1Text = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig1Text == null) {
        break missingId;
      }

      id = R.id.authButtonBig2;
      MaterialCardView authButtonBig2 = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig2 == null) {
        break missingId;
      }

      id = R.id.authButtonBig2Icon;
      AppCompatImageView authButtonBig2Icon = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig2Icon == null) {
        break missingId;
      }

      id = R.id.authButtonBig2Text;
      MaterialTextView authButtonBig2Text = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig2Text == null) {
        break missingId;
      }

      id = R.id.authButtonBig3;
      MaterialCardView authButtonBig3 = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig3 == null) {
        break missingId;
      }

      id = R.id.authButtonBig3Icon;
      AppCompatImageView authButtonBig3Icon = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig3Icon == null) {
        break missingId;
      }

      id = R.id.authButtonBig3Text;
      MaterialTextView authButtonBig3Text = ViewBindings.findChildViewById(rootView, id);
      if (authButtonBig3Text == null) {
        break missingId;
      }

      // Small cards are checked for an icon only, with no text view, unlike the large ones.
      id = R.id.authButtonSm1;
      MaterialCardView authButtonSm1 = ViewBindings.findChildViewById(rootView, id);
      if (authButtonSm1 == null) {
        break missingId;
      }

      id = R.id.authButtonSm1Icon;
      AppCompatImageView authButtonSm1Icon = ViewBindings.findChildViewById(rootView, id);
      if (authButtonSm1Icon == null) {
        break missingId;
      }

      id = R.id.authButtonSm2;
      MaterialCardView authButtonSm2 = ViewBindings.findChildViewById(rootView, id);
      if (authButtonSm2 == null) {
        break missingId;
      }

      id = R.id.authButtonSm2Icon;
      AppCompatImageView authButtonSm2Icon = ViewBindings.findChildViewById(rootView, id);
      if (authButtonSm2Icon == null) {
        break missingId;
      }

      // authButtonSm3 and its icon must be present for bind to succeed.
      id = R.id.authButtonSm3;
      MaterialCardView authButtonSm3 = ViewBindings.findChildViewById(rootView, id);
      if (authButtonSm3 == null) {
        break missingId;
      }

      id = R.id.authButtonSm3Icon;
      AppCompatImageView authButtonSm3Icon = ViewBindings.findChildViewById(rootView, id);
      if (authButtonSm3Icon == null) {
        break missingId;
      }

      // Both root arguments are the same cast view; a root that is not a ConstraintLayout fails
      // here with ClassCastException only after all fifteen lookups have succeeded.
      return new WidgetAuthSocialButtonsBinding((ConstraintLayout) rootView, authButtonBig1,
          authButtonBig1Icon, authButtonBig1Text, authButtonBig2, authButtonBig2Icon,
          authButtonBig2Text, authButtonBig3, authButtonBig3Icon, authButtonBig3Text, authButtonSm1,
          authButtonSm1Icon, authButtonSm2, authButtonSm2Icon, authButtonSm3, authButtonSm3Icon,
          (ConstraintLayout) rootView);
    }
    // A layout lacking both authButtonSm2Icon and authButtonSm3 reports authButtonSm2Icon, because
    // it is looked up earlier and the block is left at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
