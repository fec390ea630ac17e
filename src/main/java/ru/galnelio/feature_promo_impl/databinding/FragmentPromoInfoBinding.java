/*
 * A view binding for the fragment_promo_info layout with a typed field for each view the code
 * uses. inflate builds the layout and passes its root to bind, which checks seven ids in order. It
 * returns a binding only when all of them are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package ru.galnelio.feature_promo_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;

/**
 * Instances come only from bind, after every view has been looked up and found non-null.
 */
public final class FragmentPromoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialTextView advertiserTextView;

  @NonNull
  public final MaterialTextView legalTextView;

  @NonNull
  public final MaterialTextView tokenTextView;

  @NonNull
  public final View bottomSpacer;

  /**
   * The constructor is private, so bind is the only path that creates an instance.
   */
  private FragmentPromoInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull MaterialTextView titleTextView, @NonNull AppCompatImageView closeButton,
      @NonNull MaterialTextView advertiserTextView, @NonNull MaterialTextView legalTextView,
      @NonNull MaterialTextView tokenTextView, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.content = content;
    this.titleTextView = titleTextView;
    this.closeButton = closeButton;
    this.advertiserTextView = advertiserTextView;
    this.legalTextView = legalTextView;
    this.tokenTextView = tokenTextView;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * This is the inflated root LinearLayout, which the fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentPromoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. If attachToParent is true, the view is added on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoInfoBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was not found, so the message can name it.
    int id;
    missingId: {
      id = R.id.content;
      // View.findViewById also checks the root itself, unlike the ViewBindings lookup used
      // elsewhere, so an id placed on the root would also match.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.advertiserTextView;
      MaterialTextView advertiserTextView = rootView.findViewById(id);
      if (advertiserTextView == null) {
        break missingId;
      }

      id = R.id.legalTextView;
      MaterialTextView legalTextView = rootView.findViewById(id);
      if (legalTextView == null) {
        break missingId;
      }

      id = R.id.tokenTextView;
      MaterialTextView tokenTextView = rootView.findViewById(id);
      if (tokenTextView == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = rootView.findViewById(id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new FragmentPromoInfoBinding((LinearLayout) rootView, content, titleTextView,
          closeButton, advertiserTextView, legalTextView, tokenTextView, bottomSpacer);
    }
    // The failing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
