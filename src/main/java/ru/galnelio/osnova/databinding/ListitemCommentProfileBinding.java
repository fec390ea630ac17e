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

import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.OsnovaTextView;

public final class ListitemCommentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final OsnovaTextView textView;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final LinearLayout donateBadge;

  @NonNull
  public final MaterialTextView donateText;

  @NonNull
  public final MaterialTextView replyButton;

  private ListitemCommentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView title, @NonNull LinearLayout authorLayout,
      @NonNull AppCompatImageView avatar, @NonNull MaterialTextView name,
      @NonNull MaterialTextView time, @NonNull MaterialTextView rating,
      @NonNull OsnovaTextView textView, @NonNull LinearLayout mediaLayout,
      @NonNull LinearLayout donateBadge, @NonNull MaterialTextView donateText,
      @NonNull MaterialTextView replyButton) {
    this.rootView = rootView;
    this.title = title;
    this.authorLayout = authorLayout;
    this.avatar = avatar;
    this.name = name;
    this.time = time;
    this.rating = rating;
    this.textView = textView;
    this.mediaLayout = mediaLayout;
    this.donateBadge = donateBadge;
    this.donateText = donateText;
    this.replyButton = replyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCommentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_comment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCommentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.textView;
      OsnovaTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.donateBadge;
      LinearLayout donateBadge = ViewBindings.findChildViewById(rootView, id);
      if (donateBadge == null) {
        break missingId;
      }

      id = R.id.donateText;
      MaterialTextView donateText = ViewBindings.findChildViewById(rootView, id);
      if (donateText == null) {
        break missingId;
      }

      id = R.id.replyButton;
      MaterialTextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      return new ListitemCommentProfileBinding((ConstraintLayout) rootView, title, authorLayout,
          avatar, name, time, rating, textView, mediaLayout, donateBadge, donateText, replyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
