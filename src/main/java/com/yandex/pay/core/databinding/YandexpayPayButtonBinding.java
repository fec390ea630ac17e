/*
 * Binds five child views to typed fields. inflate does not create a separate root: it inflates the
 * layout's contents straight into the caller's parent and then binds that parent, so the parent
 * becomes the root. bind checks the ids in a fixed order and throws a NullPointerException that
 * names the first id it cannot find.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R$id;
import com.yandex.pay.core.R$layout;
import com.yandex.pay.core.ui.views.YandexPlusPointsView;

public final class YandexpayPayButtonBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's own parent, not a newly
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final YandexPlusPointsView plusPointsView;

  private YandexpayPayButtonBinding(@NonNull View rootView, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull YandexPlusPointsView plusPointsView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.plusPointsView = plusPointsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the contents are placed directly inside it.
   */
  @NonNull
  public static YandexpayPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the contents to parent and returns
    // parent, so the result is dropped and parent itself is bound.
    inflater.inflate(R$layout.n, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayPayButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the error. With both R$id.o and R$id.N absent, the break happens
      // at R$id.o and the message names that id.
      id = R$id.b;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R$id.o;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.J;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R$id.N;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R$id.T;
      // The generic lookup is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      YandexPlusPointsView plusPointsView = ViewBindings.findChildViewById(rootView, id);
      if (plusPointsView == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type can act as the
      // root.
      return new YandexpayPayButtonBinding(rootView, logoImage, titleText, iconImage, subtitleText,
          plusPointsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
