/*
 * Binds the dialog_fragment_feed_by_default layout: a RadioGroup, two card-and-text pairs and four
 * MaterialRadioButtons, held in public final fields next to the private root ConstraintLayout.
 * inflate builds the view tree and hands it to bind. bind resolves the nine ids one after another
 * and either builds the holder or throws a NullPointerException naming the first id it did not
 * find.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

public final class DialogFragmentFeedByDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialTextView textOne;

  /**
   * Bound from the id radio_new. The underscored ids radio_new, radio_popular, radio_date and
   * radio_rating map to these camelCase fields.
   */
  @NonNull
  public final MaterialRadioButton radioNew;

  @NonNull
  public final MaterialRadioButton radioPopular;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialRadioButton radioDate;

  @NonNull
  public final MaterialRadioButton radioRating;

  private DialogFragmentFeedByDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull MaterialCardView cardOne,
      @NonNull MaterialTextView textOne, @NonNull MaterialRadioButton radioNew,
      @NonNull MaterialRadioButton radioPopular, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialTextView textTwo, @NonNull MaterialRadioButton radioDate,
      @NonNull MaterialRadioButton radioRating) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.cardOne = cardOne;
    this.textOne = textOne;
    this.radioNew = radioNew;
    this.radioPopular = radioPopular;
    this.cardTwo = cardTwo;
    this.textTwo = textTwo;
    this.radioDate = radioDate;
    this.radioRating = radioRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload in this class. To get a detached root, pass null and false.
   */
  @NonNull
  public static DialogFragmentFeedByDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes the root's layout params. Attaching
    // happens below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_feed_by_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFeedByDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order, radioGroup first and radioRating last, decides which id the error
      // reports when several are absent. With both textOne and radio_date missing, only textOne is
      // named.
      id = R.id.radioGroup;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this id but another class therefore throws ClassCastException instead of taking the
      // missing-id path.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.textOne;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.radio_new;
      MaterialRadioButton radioNew = ViewBindings.findChildViewById(rootView, id);
      if (radioNew == null) {
        break missingId;
      }

      id = R.id.radio_popular;
      MaterialRadioButton radioPopular = ViewBindings.findChildViewById(rootView, id);
      if (radioPopular == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.textTwo;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.radio_date;
      MaterialRadioButton radioDate = ViewBindings.findChildViewById(rootView, id);
      if (radioDate == null) {
        break missingId;
      }

      id = R.id.radio_rating;
      MaterialRadioButton radioRating = ViewBindings.findChildViewById(rootView, id);
      if (radioRating == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogFragmentFeedByDefaultBinding((ConstraintLayout) rootView, radioGroup,
          cardOne, textOne, radioNew, radioPopular, cardTwo, textTwo, radioDate, radioRating);
    }
    // id still holds the lookup that broke out. getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
