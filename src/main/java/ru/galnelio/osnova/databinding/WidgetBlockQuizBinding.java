/*
 * Binds R.layout.widget_block_quiz, a LinearLayout tree, and exposes six of its children as final
 * fields, among them the project's QuizVoteView and QuizResultView. inflate creates the tree and
 * hands it to bind. bind resolves each child and either returns a filled binding or throws, so a
 * caller never receives a partly set one.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizResultView;
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizVoteView;

public final class WidgetBlockQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView anonymousView;

  /**
   * bind requires both voteView and resultView to be present in the layout; neither is optional.
   */
  @NonNull
  public final QuizVoteView voteView;

  @NonNull
  public final QuizResultView resultView;

  /**
   * The button is a MaterialCardView, not a Button; its label lives in the separate buttonText
   * field.
   */
  @NonNull
  public final MaterialCardView button;

  @NonNull
  public final MaterialTextView buttonText;

  private WidgetBlockQuizBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView titleView, @NonNull MaterialTextView anonymousView,
      @NonNull QuizVoteView voteView, @NonNull QuizResultView resultView,
      @NonNull MaterialCardView button, @NonNull MaterialTextView buttonText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.anonymousView = anonymousView;
    this.voteView = voteView;
    this.resultView = resultView;
    this.button = button;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBlockQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is not added to it until the check
    // below.
    View root = inflater.inflate(R.layout.widget_block_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockQuizBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first failure, so if both voteView and
    // resultView are absent, only voteView's ID is reported.
    missingId: {
      id = R.id.titleView;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.anonymousView;
      MaterialTextView anonymousView = ViewBindings.findChildViewById(rootView, id);
      if (anonymousView == null) {
        break missingId;
      }

      id = R.id.voteView;
      QuizVoteView voteView = ViewBindings.findChildViewById(rootView, id);
      if (voteView == null) {
        break missingId;
      }

      id = R.id.resultView;
      QuizResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialCardView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonText;
      MaterialTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type would throw
      // ClassCastException here, after all child lookups passed.
      return new WidgetBlockQuizBinding((LinearLayout) rootView, titleView, anonymousView, voteView,
          resultView, button, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
