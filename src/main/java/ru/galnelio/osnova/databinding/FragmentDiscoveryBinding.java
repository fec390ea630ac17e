package ru.galnelio.osnova.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.galnelio.osnova.mvvm.discovery.view.DiscoveryToolbar;

/**
 * The toolbar is a DiscoveryToolbar, not SimpleToolbar, so code shared with the other bindings
 * cannot treat toolbar as one type.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final DiscoveryToolbar toolbar;

  public FragmentDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull DiscoveryToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
