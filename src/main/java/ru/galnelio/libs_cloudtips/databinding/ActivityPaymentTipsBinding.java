/*
 * Wraps the view tree of the activity_payment_tips layout. Its root is a ConstraintLayout holding
 * a FragmentContainerView. Both inflate overloads end in bind, which looks up the one required
 * child by id and fails with a NullPointerException naming that id if it is absent. The root is
 * exposed both through getRoot and as the public constraintLayout field, so the two refer to the
 * same object.
 */
package ru.galnelio.libs_cloudtips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.libs_cloudtips.R;

public final class ActivityPaymentTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private ActivityPaymentTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater size the root with the parent's
    // layout params. The root is attached below by hand instead. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_payment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the resource that
    // was not found. That id is used in the error below.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup is needed here: the root view itself fills this field. A root that is not a
      // ConstraintLayout makes the cast throw a ClassCastException instead of the missing-view
      // error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new ActivityPaymentTipsBinding((ConstraintLayout) rootView, fragmentContainer,
          constraintLayout);
    }
    // Turns the failing id back into its resource name, so the message reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
