/*
 * Binds a swipeable discovery row whose root is a SwipeRevealLayout. Its descendants include two
 * action buttons with an icon, an actions container, a content container, an avatar, a check icon,
 * bell and pin icons, a subscribe button and a title. inflate builds the row from
 * R.layout.listitem_discovery_subsite_small and passes it to bind. bind resolves eleven
 * descendants by id in a fixed order and takes the root itself as swipeRevealLayout. It stops with
 * a NullPointerException at the first id that yields no view, so a returned binding never holds a
 * null field.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.SubscribeButton;
import ru.galnelio.osnova.view.widget.SwipeRevealLayout;

public final class ListitemDiscoverySubsiteSmallBinding {
  /**
   * Same object as swipeRevealLayout; both are set from the one root view.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatImageView actionButton1;

  /**
   * A FrameLayout rather than an image. Its icon is the separate actionButton2Icon field, whereas
   * actionButton1 is itself the image view.
   */
  @NonNull
  public final FrameLayout actionButton2;

  @NonNull
  public final AppCompatImageView actionButton2Icon;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView infoIconBell;

  @NonNull
  public final AppCompatImageView infoIconPin;

  @NonNull
  public final SubscribeButton subscribeButton;

  /**
   * Exposes the root under a second name; bind fills it by cast, not by id lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final MaterialTextView title;

  private ListitemDiscoverySubsiteSmallBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatImageView actionButton1, @NonNull FrameLayout actionButton2,
      @NonNull AppCompatImageView actionButton2Icon, @NonNull LinearLayout actionsContainer,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView check,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatImageView infoIconBell,
      @NonNull AppCompatImageView infoIconPin, @NonNull SubscribeButton subscribeButton,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton2Icon = actionButton2Icon;
    this.actionsContainer = actionsContainer;
    this.avatarImage = avatarImage;
    this.check = check;
    this.contentContainer = contentContainer;
    this.infoIconBell = infoIconBell;
    this.infoIconPin = infoIconPin;
    this.subscribeButton = subscribeButton;
    this.swipeRevealLayout = swipeRevealLayout;
    this.title = title;
  }

  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoverySubsiteSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so layout params come from parent; the optional addView
    // afterwards appends the row and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_discovery_subsite_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoverySubsiteSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing. For
    // example, if only infoIconPin is absent, the eight earlier lookups succeed, id holds
    // R.id.infoIconPin, and subscribeButton and title are never searched.
    missingId: {
      id = R.id.actionButton1;
      AppCompatImageView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      FrameLayout actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.actionButton2Icon;
      AppCompatImageView actionButton2Icon = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2Icon == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.infoIconBell;
      AppCompatImageView infoIconBell = ViewBindings.findChildViewById(rootView, id);
      if (infoIconBell == null) {
        break missingId;
      }

      id = R.id.infoIconPin;
      AppCompatImageView infoIconPin = ViewBindings.findChildViewById(rootView, id);
      if (infoIconPin == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      SubscribeButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // Cast here rather than looked up, because findChildViewById skips the root. If the root is
      // not a SwipeRevealLayout this throws ClassCastException, but only after the first ten
      // children have been found.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRevealLayout.
      return new ListitemDiscoverySubsiteSmallBinding((SwipeRevealLayout) rootView, actionButton1,
          actionButton2, actionButton2Icon, actionsContainer, avatarImage, check, contentContainer,
          infoIconBell, infoIconPin, subscribeButton, swipeRevealLayout, title);
    }
    // Reached only by break; getResourceName turns the stored id into a package:type/name string,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
