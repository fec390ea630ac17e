/*
 * Binds the tabs layout's eight child views to typed fields under a ConstraintLayout root: a
 * backing view, a LinearLayout, two card-and-title pairs of which only the first has an expand
 * icon, and a plain View for the dot indicator. inflate creates the tree and hands its root to
 * bind. bind resolves the ids in order and throws a NullPointerException naming the first missing
 * one. The binding holds references only and sets no state on the views.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class WidgetTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View tabsBackground;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialTextView card1Title;

  /**
   * Only the first card has an expand icon; there is no counterpart for card2.
   */
  @NonNull
  public final AppCompatImageView expandIcon1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialTextView card2Title;

  @NonNull
  public final View dotIndicator;

  /**
   * Private; bind calls it only after all eight lookups return non-null views.
   */
  private WidgetTabsBinding(@NonNull ConstraintLayout rootView, @NonNull View tabsBackground,
      @NonNull LinearLayout tabsLayout, @NonNull MaterialCardView card1,
      @NonNull MaterialTextView card1Title, @NonNull AppCompatImageView expandIcon1,
      @NonNull MaterialCardView card2, @NonNull MaterialTextView card2Title,
      @NonNull View dotIndicator) {
    this.rootView = rootView;
    this.tabsBackground = tabsBackground;
    this.tabsLayout = tabsLayout;
    this.card1 = card1;
    this.card1Title = card1Title;
    this.expandIcon1 = expandIcon1;
    this.card2 = card2;
    this.card2Title = card2Title;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If card2Title is absent, the six views before it resolve, id
    // is left as R.id.card2Title, and dotIndicator is never looked up.
    missingId: {
      id = R.id.tabsBackground;
      View tabsBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabsBackground == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card1Title;
      MaterialTextView card1Title = ViewBindings.findChildViewById(rootView, id);
      if (card1Title == null) {
        break missingId;
      }

      id = R.id.expandIcon1;
      AppCompatImageView expandIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card2Title;
      MaterialTextView card2Title = ViewBindings.findChildViewById(rootView, id);
      if (card2Title == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      View dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      return new WidgetTabsBinding((ConstraintLayout) rootView, tabsBackground, tabsLayout, card1,
          card1Title, expandIcon1, card2, card2Title, dotIndicator);
    }
    // getResourceName converts the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
