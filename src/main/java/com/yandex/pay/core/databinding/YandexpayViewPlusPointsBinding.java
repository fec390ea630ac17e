/*
 * Binds a single text view. inflate places the layout's contents into the required parent and
 * binds that parent as the root, and bind throws a NullPointerException naming the id if the text
 * view is absent.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R$id;
import com.yandex.pay.core.R$layout;

public final class YandexpayViewPlusPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pointsText;

  private YandexpayViewPlusPointsBinding(@NonNull View rootView, @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayViewPlusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to the non-null parent, which is why parent
    // is bound instead of the call's result.
    inflater.inflate(R$layout.q, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayViewPlusPointsBinding bind(@NonNull View rootView) {
    // There is only one id to check, so a missing view throws at once, with no labeled block to
    // track which lookup failed.
    int id = R$id.a;
    TextView pointsText = ViewBindings.findChildViewById(rootView, id);
    if (pointsText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new YandexpayViewPlusPointsBinding(rootView, pointsText);
  }
}
