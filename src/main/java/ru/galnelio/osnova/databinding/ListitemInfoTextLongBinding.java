/*
 * Binds the listitem_info_text_long layout, a LinearLayout holding two SimpleTextView children for
 * lead and body text. inflate creates the tree and hands it to bind, which finds both children by
 * id and fails with a NullPointerException naming the first one absent.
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

import ru.galnelio.feature_text_parser_api.views.SimpleTextView;
import ru.galnelio.osnova.R;

public final class ListitemInfoTextLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SimpleTextView bodyText;

  public final SimpleTextView leadText;

  public ListitemInfoTextLongBinding(@NonNull LinearLayout rootView, SimpleTextView leadText,
      SimpleTextView bodyText) {
    this.rootView = rootView;
    this.leadText = leadText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInfoTextLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the parent only supplies LayoutParams. Attaching
    // is done separately below, and with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.listitem_info_text_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemInfoTextLongBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block breaks it names leadText or bodyText,
    // whichever failed first; leadText is checked first.
    missingId: {
      id = R.id.leadText;
      SimpleTextView leadText = ViewBindings.findChildViewById(rootView, id);
      if (leadText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      SimpleTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ListitemInfoTextLongBinding((LinearLayout) rootView, leadText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
