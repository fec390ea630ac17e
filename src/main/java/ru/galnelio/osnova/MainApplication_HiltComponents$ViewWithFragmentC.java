package ru.galnelio.osnova;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Child of FragmentC; no view class is injected through it.
 */
@Subcomponent
public abstract class MainApplication_HiltComponents$ViewWithFragmentC implements GeneratedComponent {
}
