/*
 * Binds the fragment_post_statistic layout: a ConstraintLayout root with a card, three sets of
 * group, title and value views, and one more text view exposed as lastValue. The inflate overloads
 * create the view tree and call bind. bind resolves eleven IDs in a fixed order and throws naming
 * the first that is absent; only when all eleven resolve does it construct the instance.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.galnelio.osnova.R;

public final class FragmentPostStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Required like every other view here; its lookup runs first, so a layout without it is reported
   * as missing card regardless of the rest.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The group, title and value fields share one naming pattern with their IDs: firstTitle comes
   * from first_title, and so on for second and third.
   */
  @NonNull
  public final LinearLayout firstGroup;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final LinearLayout secondGroup;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final LinearLayout thirdGroup;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView thirdValue;

  /**
   * Unlike the other fields, this one is filled from the view with ID text, not from an ID named
   * after the field.
   */
  @NonNull
  public final TextView lastValue;

  @NonNull
  public static FragmentPostStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params; the view is attached by addView when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_post_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.first_group;
      LinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_group;
      LinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.third_group;
      LinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.third_value;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all ten earlier views are present.
      id = R.id.text;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast throws ClassCastException only after all
      // eleven lookups have succeeded.
      return new FragmentPostStatisticBinding((ConstraintLayout) rootView, card, firstGroup,
          firstTitle, firstValue, secondGroup, secondTitle, secondValue, thirdGroup, thirdTitle,
          thirdValue, lastValue);
    }
    // Example: if second_title and third_value are both absent, the block is left at second_title,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentPostStatisticBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView card, @NonNull LinearLayout firstGroup,
      @NonNull TextView firstTitle, @NonNull TextView firstValue,
      @NonNull LinearLayout secondGroup, @NonNull TextView secondTitle,
      @NonNull TextView secondValue, @NonNull LinearLayout thirdGroup,
      @NonNull TextView thirdTitle, @NonNull TextView thirdValue, @NonNull TextView lastValue) {
    this.root = root;
    this.card = card;
    this.firstGroup = firstGroup;
    this.firstTitle = firstTitle;
    this.firstValue = firstValue;
    this.secondGroup = secondGroup;
    this.secondTitle = secondTitle;
    this.secondValue = secondValue;
    this.thirdGroup = thirdGroup;
    this.thirdTitle = thirdTitle;
    this.thirdValue = thirdValue;
    this.lastValue = lastValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View type declared by ViewBinding.
    return root;
  }

}
