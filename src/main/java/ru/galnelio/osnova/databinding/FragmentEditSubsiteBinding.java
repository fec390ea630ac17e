/*
 * Holds typed references to the views of the edit subsite form: toolbar, cover view and cover
 * image, cover action text, avatar view with a click area, nickname and description inputs each
 * with its layout, a link text field and privacy info text. inflate builds the tree and passes its
 * root to bind. bind resolves all twelve children by id in declaration order. If one is absent, it
 * throws a NullPointerException with that id's resource name; otherwise it wraps them with the
 * ConstraintLayout root. All fields are final after construction.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_subsite.view.CoverView;
import ru.galnelio.osnova.R;

public final class FragmentEditSubsiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleToolbar toolbar;

  /**
   * coverView and coverImageView are separate fields with separate ids. Both must be present for
   * bind to succeed.
   */
  @NonNull
  public final CoverView coverView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final MaterialTextView coverActionView;

  @NonNull
  public final AnimatedAvatarView avatarEditSubsite;

  /**
   * A FrameLayout kept apart from avatarEditSubsite. Its id must map to a FrameLayout or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout avatarClickArea;

  /**
   * The nickname and description inputs each come as a TextInputLayout plus a TextInputEditText,
   * looked up independently by their own ids.
   */
  @NonNull
  public final TextInputLayout nicknameLayout;

  @NonNull
  public final TextInputEditText nicknameEditText;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final MaterialTextView linkTextField;

  @NonNull
  public final MaterialTextView privacyInfo;

  private FragmentEditSubsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToolbar toolbar, @NonNull CoverView coverView,
      @NonNull AppCompatImageView coverImageView, @NonNull MaterialTextView coverActionView,
      @NonNull AnimatedAvatarView avatarEditSubsite, @NonNull FrameLayout avatarClickArea,
      @NonNull TextInputLayout nicknameLayout, @NonNull TextInputEditText nicknameEditText,
      @NonNull TextInputLayout descriptionLayout, @NonNull TextInputEditText descriptionEditText,
      @NonNull MaterialTextView linkTextField, @NonNull MaterialTextView privacyInfo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.coverView = coverView;
    this.coverImageView = coverImageView;
    this.coverActionView = coverActionView;
    this.avatarEditSubsite = avatarEditSubsite;
    this.avatarClickArea = avatarClickArea;
    this.nicknameLayout = nicknameLayout;
    this.nicknameEditText = nicknameEditText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionEditText = descriptionEditText;
    this.linkTextField = linkTextField;
    this.privacyInfo = privacyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSubsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from the parent. The
    // optional addView below then attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.fragment_edit_subsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSubsiteBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read after the labeled block. This is how the exception
    // names exactly the first view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // CoverView and AnimatedAvatarView come from other packages, but they are resolved the same
      // way as the platform widgets: by id, with a generic return type.
      id = R.id.coverView;
      CoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.coverActionView;
      MaterialTextView coverActionView = ViewBindings.findChildViewById(rootView, id);
      if (coverActionView == null) {
        break missingId;
      }

      id = R.id.avatarEditSubsite;
      AnimatedAvatarView avatarEditSubsite = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditSubsite == null) {
        break missingId;
      }

      id = R.id.avatarClickArea;
      FrameLayout avatarClickArea = ViewBindings.findChildViewById(rootView, id);
      if (avatarClickArea == null) {
        break missingId;
      }

      // The layout and its edit text are separate lookups. A layout present without its edit text
      // still fails at nicknameEditText.
      id = R.id.nicknameLayout;
      TextInputLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      TextInputEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.linkTextField;
      MaterialTextView linkTextField = ViewBindings.findChildViewById(rootView, id);
      if (linkTextField == null) {
        break missingId;
      }

      // Last of the twelve checks. If more than one view is missing, the earliest in this order is
      // the one reported.
      id = R.id.privacyInfo;
      MaterialTextView privacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentEditSubsiteBinding((ConstraintLayout) rootView, toolbar, coverView,
          coverImageView, coverActionView, avatarEditSubsite, avatarClickArea, nicknameLayout,
          nicknameEditText, descriptionLayout, descriptionEditText, linkTextField, privacyInfo);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example one ending
    // in id/privacyInfo, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
