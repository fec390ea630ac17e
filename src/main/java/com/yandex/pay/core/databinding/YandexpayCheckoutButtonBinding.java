/*
 * Binds seven views of the checkout button, inflated into a host ViewGroup that then serves as the
 * binding's root. inflate rejects a null host, attaches the layout content to it and passes the
 * host to bind, which checks the ids in a fixed order and throws for the first absent one. The two
 * Group fields are ConstraintLayout helpers whose visibility applies to every view they reference,
 * so setting one can change several views at once.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayCheckoutButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private YandexpayCheckoutButtonBinding(@NonNull View rootView, @NonNull Group contentGroup,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull Group loadingGroup,
      @NonNull ProgressBar progress, @NonNull TextView label,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.title = title;
    this.subtitle = subtitle;
    this.loadingGroup = loadingGroup;
    this.progress = progress;
    this.label = label;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating, since without a host there is nowhere for
    // the content to go and nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_checkout_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayCheckoutButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Groups are looked up like ordinary children, so a Group missing from the layout fails here
      // before any text view is checked.
      Group contentGroup = ViewBindings.findChildViewById(rootView, R.id.content_group);
      if (contentGroup == null) {
        id = R.id.content_group;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.checkout_title);
      if (title == null) {
        id = R.id.checkout_title;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.checkout_subtitle);
      if (subtitle == null) {
        id = R.id.checkout_subtitle;
        break missingId;
      }

      Group loadingGroup = ViewBindings.findChildViewById(rootView, R.id.loading_group);
      if (loadingGroup == null) {
        id = R.id.loading_group;
        break missingId;
      }

      // The progress field is resolved from progress_bar, an id shared with the authorization and
      // bind-card button bindings.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progress == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView label = ViewBindings.findChildViewById(rootView, R.id.checkout_label);
      if (label == null) {
        id = R.id.checkout_label;
        break missingId;
      }

      // This is the last lookup: if every other view is present but the shimmer is not, the
      // message names shimmer_layout.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
      if (shimmerLayout == null) {
        id = R.id.shimmer_layout;
        break missingId;
      }

      // The root stays the plain View host, so getRoot is typed View.
      return new YandexpayCheckoutButtonBinding(rootView, contentGroup, title, subtitle,
          loadingGroup, progress, label, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
