/*
 * Binds a discovery list row: a ConstraintLayout holding an avatar, a guideline, a subscribe
 * button, and title and subtitle texts. inflate creates the row from
 * R.layout.listitem_discovery_subsite, optionally adds it to parent and hands it to bind. bind
 * looks up the five children by id in a fixed order and builds the instance through the private
 * constructor. A missing child ends the whole bind with a NullPointerException naming that child's
 * resource.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.widget.SubscribeButton;

public final class ListitemDiscoverySubsiteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Kept as a field even though a Guideline only positions other views; bind still fails if it is
   * absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SubscribeButton subscribeButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private ListitemDiscoverySubsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull Guideline guideline,
      @NonNull SubscribeButton subscribeButton, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.guideline = guideline;
    this.subscribeButton = subscribeButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoverySubsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the view gets layout params from parent; addView then
    // appends it as the parent's last child when asked.
    View root = inflater.inflate(R.layout.listitem_discovery_subsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoverySubsiteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the view just missed. For example,
    // if subscribeButton is absent, avatarImage and guideline were found, subtitle and title are
    // never searched, and the message names subscribeButton.
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      SubscribeButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type shows as ClassCastException
      // only when every child exists.
      return new ListitemDiscoverySubsiteBinding((ConstraintLayout) rootView, avatarImage,
          guideline, subscribeButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
