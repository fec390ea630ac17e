/*
 * Binds the fullscreen Coub layout, whose only tracked child is the CoubFullView, under a root
 * that must be a ConstraintLayout. bind looks the view up once and throws a NullPointerException
 * naming the resource when it is absent, so a returned binding always holds a non-null
 * coubFullView.
 */
package ru.galnelio.osnova.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.dtf.R;
import ru.galnelio.osnova.view.fullscreen.CoubFullView;

public final class FragmentCoubFullscreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final CoubFullView coubFullView;

  private FragmentCoubFullscreenBinding(ConstraintLayout rootView, CoubFullView coubFullView) {
    this.rootView = rootView;
    this.coubFullView = coubFullView;
  }

  public static FragmentCoubFullscreenBinding bind(View rootView) {
    int id = R.id.coubFullView;
    CoubFullView coubFullView = ViewBindings.findChildViewById(rootView, id);
    if (coubFullView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCoubFullscreenBinding((ConstraintLayout) rootView, coubFullView);
  }
}
