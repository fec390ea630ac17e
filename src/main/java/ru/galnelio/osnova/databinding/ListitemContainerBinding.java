/*
 * Binds the listitem_container layout: inflate creates a FrameLayout tree and bind resolves its
 * two FrameLayout children, container and spoilerContainer. Both are kept with the root in one
 * object whose fields are set once.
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

import ru.galnelio.osnova.R;

public final class ListitemContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout spoilerContainer;

  private ListitemContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout spoilerContainer) {
    this.rootView = rootView;
    this.container = container;
    this.spoilerContainer = spoilerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView below, since attaching is never
    // delegated to the inflater.
    View root = inflater.inflate(R.layout.listitem_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContainerBinding bind(@NonNull View rootView) {
    int id;
    // container is looked up before spoilerContainer, so if both are absent the error names
    // container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.spoilerContainer;
      FrameLayout spoilerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spoilerContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
      return new ListitemContainerBinding((FrameLayout) rootView, container, spoilerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
