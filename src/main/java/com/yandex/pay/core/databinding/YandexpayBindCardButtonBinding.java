/*
 * Binds the bind-card button's label TextView and its ProgressBar, which are inflated directly
 * into a host ViewGroup that then serves as the binding's root. inflate rejects a null host,
 * attaches the layout content to it and hands the host to bind, which resolves the two children by
 * id in order.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayBindCardButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  private YandexpayBindCardButtonBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.label = label;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayBindCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_bind_card_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayBindCardButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, R.id.bind_card_label);
      if (label == null) {
        id = R.id.bind_card_label;
        break missingId;
      }

      // The field is named progress, but the lookup id is progress_bar, the same id the
      // authorization and checkout button bindings use, so a failure message for this view says
      // progress_bar.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progress == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      return new YandexpayBindCardButtonBinding(rootView, label, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
