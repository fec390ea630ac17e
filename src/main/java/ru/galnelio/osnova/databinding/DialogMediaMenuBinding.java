/*
 * Binds the dialog_media_menu layout and exposes four text views, optionOne through optionFour,
 * with a LinearLayoutCompat as root. inflate creates the view tree and bind resolves the four IDs
 * in order. bind either returns an instance holding all of them or throws for the first ID it
 * cannot resolve.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogMediaMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialTextView optionOne;

  @NonNull
  public final MaterialTextView optionTwo;

  @NonNull
  public final MaterialTextView optionThree;

  @NonNull
  public final MaterialTextView optionFour;

  @NonNull
  public static DialogMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a container's layout params, so its layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_media_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaMenuBinding bind(@NonNull View rootView) {
    // Leaves the block for the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in the order one, two, three, four, and that order decides which ID the error
      // reports when several are absent.
      id = R.id.option_one;
      MaterialTextView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      MaterialTextView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.option_three;
      MaterialTextView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_four;
      MaterialTextView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast fails with ClassCastException.
      return new DialogMediaMenuBinding((LinearLayoutCompat) rootView, optionOne, optionTwo,
          optionThree, optionFour);
    }
    // getResourceName turns the failed int ID into its full resource name, so the message names a
    // resource such as option_three rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogMediaMenuBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialTextView optionOne, @NonNull MaterialTextView optionTwo,
      @NonNull MaterialTextView optionThree, @NonNull MaterialTextView optionFour) {
    this.root = root;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

}
