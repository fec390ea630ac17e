/*
 * Binds the views of the dialog_cpsdk_payment_mirpay layout to typed fields. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up four required children by id
 * and either returns the binding or throws, naming the first one it could not find. The root must
 * be a ConstraintLayout, so a layout edit that changes the root type or drops one of these ids
 * fails at bind time.
 */
package ru.quasavia.sdk.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasavia.sdk.R;

public final class DialogCpsdkPaymentMirpayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFinish;

  @NonNull
  public final ImageView iconStatus;

  /**
   * Holds the same object as rootView; bind assigns both from the one view passed in.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStatus;

  @SuppressLint("ResourceType")
  private DialogCpsdkPaymentMirpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFinish, @NonNull ImageView iconStatus, @NonNull ConstraintLayout root,
      @NonNull TextView textDescription, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.iconStatus = iconStatus;
    this.root = root;
    this.textDescription = textDescription;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpsdkPaymentMirpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpsdkPaymentMirpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cpsdk_payment_mirpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static DialogCpsdkPaymentMirpayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout lacking icon_status passes the first check and breaks with id equal to
    // R.id.icon_status, which the message below then reports.
    missingId: {
      id = R.id.button_finish;
      Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new DialogCpsdkPaymentMirpayBinding((ConstraintLayout) rootView, buttonFinish,
          iconStatus, root, textDescription, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
