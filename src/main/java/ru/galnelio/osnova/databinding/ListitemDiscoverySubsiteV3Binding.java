package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so a concrete subclass must supply getRoot() itself.
 */
public abstract class ListitemDiscoverySubsiteV3Binding implements ViewBinding {}
