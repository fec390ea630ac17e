/*
 * Binds the card item's three icons, its number and holder-name text and a ShimmerFrameLayout, all
 * inflated into a host ViewGroup that becomes the binding's root. inflate needs a non-null host;
 * it attaches the layout content to that host and passes the host to bind. bind checks six ids in
 * a fixed order and throws on the first one it cannot find, so the message names only one view
 * even when several are absent.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayCardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ImageView chipIcon;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private YandexpayCardItemBinding(@NonNull View rootView, @NonNull ImageView brandIcon,
      @NonNull ImageView chipIcon, @NonNull ImageView networkIcon, @NonNull TextView number,
      @NonNull TextView holderName, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.chipIcon = chipIcon;
    this.networkIcon = networkIcon;
    this.number = number;
    this.holderName = holderName;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller owns parent: the inflated children become its children, and the returned binding's
   * getRoot is that same parent.
   */
  @NonNull
  public static YandexpayCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, R.id.brand_icon);
      if (brandIcon == null) {
        id = R.id.brand_icon;
        break missingId;
      }

      ImageView chipIcon = ViewBindings.findChildViewById(rootView, R.id.chip_icon);
      if (chipIcon == null) {
        id = R.id.chip_icon;
        break missingId;
      }

      ImageView networkIcon = ViewBindings.findChildViewById(rootView, R.id.network_icon);
      if (networkIcon == null) {
        id = R.id.network_icon;
        break missingId;
      }

      // The number field is looked up by card_number_text, which is a different id from the
      // card_number_edit_text used by the card number input binding.
      TextView number = ViewBindings.findChildViewById(rootView, R.id.card_number_text);
      if (number == null) {
        id = R.id.card_number_text;
        break missingId;
      }

      TextView holderName = ViewBindings.findChildViewById(rootView, R.id.holder_name);
      if (holderName == null) {
        id = R.id.holder_name;
        break missingId;
      }

      // The avatar and checkout button bindings also look up shimmer_layout, so a message naming
      // it does not by itself say which layout lacked it; the binding class in the stack trace
      // does.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        id = R.id.shimmer_layout;
        break missingId;
      }

      return new YandexpayCardItemBinding(rootView, brandIcon, chipIcon, networkIcon, number,
          holderName, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
