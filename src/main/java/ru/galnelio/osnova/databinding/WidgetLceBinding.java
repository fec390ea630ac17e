/*
 * Binds the eight child views of the widget_lce layout to typed fields under a FrameLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves each id in a fixed order and
 * throws a NullPointerException naming the first one absent, so any returned binding has every
 * field set. Nothing here changes visibility or content; the binding only holds references to the
 * views.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetLceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final MaterialCardView errorTop;

  @NonNull
  public final MaterialTextView errorTopTitle;

  @NonNull
  public final MaterialTextView errorTopDescription;

  @NonNull
  public final LinearLayout emptyCenter;

  @NonNull
  public final LinearLayout errorCenter;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private WidgetLceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerContainer,
      @NonNull FrameLayout loadingContainer, @NonNull FrameLayout errorContainer,
      @NonNull MaterialCardView errorTop, @NonNull MaterialTextView errorTopTitle,
      @NonNull MaterialTextView errorTopDescription, @NonNull LinearLayout emptyCenter,
      @NonNull LinearLayout errorCenter) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.loadingContainer = loadingContainer;
    this.errorContainer = errorContainer;
    this.errorTop = errorTop;
    this.errorTopTitle = errorTopTitle;
    this.errorTopDescription = errorTopDescription;
    this.emptyCenter = emptyCenter;
    this.errorCenter = errorCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only borrows parent for layout params; parent
    // may be null only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declared order. Example: if loadingContainer is absent, headerContainer is
      // found, the break happens with id set to R.id.loadingContainer, and the remaining six ids
      // are never checked.
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorTop;
      MaterialCardView errorTop = ViewBindings.findChildViewById(rootView, id);
      if (errorTop == null) {
        break missingId;
      }

      id = R.id.errorTopTitle;
      MaterialTextView errorTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTopTitle == null) {
        break missingId;
      }

      id = R.id.errorTopDescription;
      MaterialTextView errorTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorTopDescription == null) {
        break missingId;
      }

      id = R.id.emptyCenter;
      LinearLayout emptyCenter = ViewBindings.findChildViewById(rootView, id);
      if (emptyCenter == null) {
        break missingId;
      }

      id = R.id.errorCenter;
      LinearLayout errorCenter = ViewBindings.findChildViewById(rootView, id);
      if (errorCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new WidgetLceBinding((FrameLayout) rootView, headerContainer, loadingContainer,
          errorContainer, errorTop, errorTopTitle, errorTopDescription, emptyCenter, errorCenter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like Missing required view with ID: <package>:id/loadingContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
