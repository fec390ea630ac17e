/*
 * Binds listitem_chat_system_message: a FrameLayout root with a ShapeableImageView avatar and a
 * SimpleTextView for the message. inflate builds it detached and adds it to parent when asked
 * before bind runs. bind resolves avatar and then messageText, and throws NullPointerException
 * naming the first ID not found.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class ListitemChatSystemMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by R.id.avatar and inferred to ShapeableImageView, so the view under that ID must be of
   * that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final SimpleTextView messageText;

  public ListitemChatSystemMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull SimpleTextView messageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_chat_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemChatSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; when the code after the block runs, it holds
    // R.id.avatar or R.id.messageText, whichever failed first.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.messageText;
      SimpleTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after both children are found.
      return new ListitemChatSystemMessageBinding((FrameLayout) rootView, avatar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
