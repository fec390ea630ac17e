/*
 * Binds the fragment_delete_card_dialog layout, a LinearLayout root holding four TextViews. Both
 * inflate overloads end in bind. bind looks the four views up in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * id it failed to find.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.libs_cloudtips.R;

public final class FragmentDeleteCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  private FragmentDeleteCardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent only for layout params, then attaches by hand if requested. A null
    // parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_delete_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run first, second, third, fourth, and the first null breaks out with id still
    // set to that view. For example, if both second_text_view and fourth_text_view are absent, the
    // loop stops at the second lookup. The error then names only second_text_view, and the fourth
    // is never searched.
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new FragmentDeleteCardDialogBinding((LinearLayout) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView);
    }
    // The reported name is the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
