package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so a concrete subclass must provide getRoot().
 */
public abstract class ListitemEntityTextButtonBinding implements ViewBinding {}
